/*
 * Coroutine body that calls NativeAdManager.show for the "ttokConnect" slot on a ConnectActivity,
 * handing over a ConnectTimerCallback that opens the next screen. It matches ConnectRetryTask
 * except that it calls show rather than showOrReserve. invoke() makes a new instance through
 * create() and runs it once with Unit; nothing in the body suspends.
 */
package com.calnelin.fastspeed.servers.view;

import kotlin.coroutines.Continuation;
import app.ads.NativeAdManager;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ConnectTimerTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConnectActivity activity;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ConnectTimerTask) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public ConnectTimerTask(ConnectActivity connectActivity, Continuation<? super ConnectTimerTask> continuation) {
        super(2, (Continuation) continuation);
        this.activity = connectActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is dropped; only the activity and the continuation carry over to the
        // copy.
        return (Continuation<Unit>) (Continuation) new ConnectTimerTask(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        ConnectActivity connectActivity = this.activity;
        NativeAdManager.INSTANCE.show("ttokConnect", connectActivity, new ConnectTimerCallback(connectActivity));
        return Unit.INSTANCE;
    }
}
