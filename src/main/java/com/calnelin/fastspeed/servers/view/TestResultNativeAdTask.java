/*
 * Coroutine body that draws the "ttokOutcomeNative" ad into the activity's frame with the small
 * native layout. After drawing, it clears the shared NativeAdManager.callback field, dropping the
 * listener that launched it. invoke() makes a fresh copy through create() and runs invokeSuspend
 * once with Unit; nothing in it suspends.
 */
package com.calnelin.fastspeed.servers.view;

import kotlin.coroutines.Continuation;
import app.ads.NativeAdManager;

import com.calnelin.fastspeed.servers.R;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

/**
 * Deferred render of the outcome ad. The onFinished listener in TestResultActivity starts it once
 * the ad is ready.
 */
public final class TestResultNativeAdTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TestResultActivity activity;

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        TestResultActivity testResultActivity = this.activity;
        NativeAdManager.INSTANCE.renderAd(testResultActivity, "ttokOutcomeNative", testResultActivity.getBinding().frame, R.layout.layout_native_small);
        // Clearing after rendering also drops a listener set by TunnelsActivity if that one was
        // assigned last, since both screens share this field.
        NativeAdManager.callback = null;
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((TestResultNativeAdTask) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public TestResultNativeAdTask(TestResultActivity testResultActivity, Continuation<? super TestResultNativeAdTask> continuation) {
        super(2, (Continuation) continuation);
        this.activity = testResultActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TestResultNativeAdTask(this.activity, (Continuation) continuation);
    }
}
