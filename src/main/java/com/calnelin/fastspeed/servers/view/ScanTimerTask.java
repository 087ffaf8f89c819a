/*
 * Coroutine body that calls NativeAdManager.show for the "ttokSeek" slot from a ScanActivity,
 * handing over a ScanTimerCallback that opens ConnectActivity and finishes the scan screen. It
 * differs from ScanRetryTask only in calling show instead of showOrReserve. invoke() builds a new
 * instance with create() and runs it once; the body never suspends.
 */
package com.calnelin.fastspeed.servers.view;

import kotlin.coroutines.Continuation;
import app.ads.NativeAdManager;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ScanTimerTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScanActivity activity;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ScanTimerTask) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public ScanTimerTask(ScanActivity scanActivity, Continuation<? super ScanTimerTask> continuation) {
        super(2, (Continuation) continuation);
        this.activity = scanActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ScanTimerTask(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed result before touching the ad manager.
        kotlin.ResultKt.throwOnFailure(result);
        ScanActivity scanActivity = this.activity;
        NativeAdManager.INSTANCE.show("ttokSeek", scanActivity, new ScanTimerCallback(scanActivity));
        return Unit.INSTANCE;
    }
}
