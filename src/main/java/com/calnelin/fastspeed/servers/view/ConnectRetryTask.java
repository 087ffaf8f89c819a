/*
 * Coroutine body that asks NativeAdManager.showOrReserve to handle the "ttokConnect" slot for a
 * ConnectActivity. It passes along a ConnectRetryCallback that opens the next screen. invoke()
 * builds a fresh copy through create() and runs invokeSuspend once. The body never suspends, so it
 * finishes in a single pass.
 */
package com.calnelin.fastspeed.servers.view;

import kotlin.coroutines.Continuation;
import app.ads.NativeAdManager;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ConnectRetryTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConnectActivity activity;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ConnectRetryTask) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public ConnectRetryTask(ConnectActivity connectActivity, Continuation<? super ConnectRetryTask> continuation) {
        super(2, (Continuation) continuation);
        this.activity = connectActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ConnectRetryTask(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed value carries a failure; otherwise the Unit passed in by
        // invoke() is ignored.
        kotlin.ResultKt.throwOnFailure(result);
        ConnectActivity connectActivity = this.activity;
        NativeAdManager.INSTANCE.showOrReserve("ttokConnect", connectActivity, new ConnectRetryCallback(connectActivity));
        return Unit.INSTANCE;
    }
}
