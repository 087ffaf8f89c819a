/*
 * Coroutine body that calls NativeAdManager.showOrReserve for the "ttokConnect" slot from a
 * MainActivity, with a MainStatusCallback that moves on to StatusActivity. It shares that slot
 * name with ConnectRetryTask and ConnectTimerTask. invoke() creates a fresh instance via create()
 * and runs invokeSuspend once with Unit; the body has no suspension point.
 */
package com.calnelin.fastspeed.servers.view;

import kotlin.coroutines.Continuation;
import app.ads.NativeAdManager;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class MainStatusTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MainStatusTask) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public MainStatusTask(MainActivity mainActivity, Continuation<? super MainStatusTask> continuation) {
        super(2, (Continuation) continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MainStatusTask(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Any failure in the resumed result is rethrown before the ad call.
        kotlin.ResultKt.throwOnFailure(result);
        MainActivity mainActivity = this.activity;
        NativeAdManager.INSTANCE.showOrReserve("ttokConnect", mainActivity, new MainStatusCallback(mainActivity));
        return Unit.INSTANCE;
    }
}
