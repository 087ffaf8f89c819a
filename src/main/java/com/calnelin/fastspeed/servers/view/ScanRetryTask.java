/*
 * Coroutine body that calls NativeAdManager.showOrReserve for the "ttokSeek" slot from a
 * ScanActivity. It passes a ScanRetryCallback that moves to ConnectActivity and closes the scan
 * screen. invoke() copies the task through create() and runs invokeSuspend once with Unit, which
 * completes without suspending.
 */
package com.calnelin.fastspeed.servers.view;

import kotlin.coroutines.Continuation;
import app.ads.NativeAdManager;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ScanRetryTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScanActivity activity;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ScanRetryTask) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public ScanRetryTask(ScanActivity scanActivity, Continuation<? super ScanRetryTask> continuation) {
        super(2, (Continuation) continuation);
        this.activity = scanActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The copy keeps the same activity; the scope argument is unused.
        return (Continuation<Unit>) (Continuation) new ScanRetryTask(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here instead of reaching the ad call.
        kotlin.ResultKt.throwOnFailure(result);
        ScanActivity scanActivity = this.activity;
        NativeAdManager.INSTANCE.showOrReserve("ttokSeek", scanActivity, new ScanRetryCallback(scanActivity));
        return Unit.INSTANCE;
    }
}
