/*
 * Coroutine body that draws the "ttokLineNative" ad into the activity's frame with the big native
 * layout. It then sets NativeAdManager.callback to null to drop the listener that started it.
 * invoke() builds a new instance through create() and runs invokeSuspend once with Unit, without
 * suspending.
 */
package com.calnelin.fastspeed.servers.view;

import kotlin.coroutines.Continuation;
import app.ads.NativeAdManager;

import com.calnelin.fastspeed.servers.R;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

/**
 * Deferred render of the big line ad. The onFinished listener in TunnelsActivity starts it once
 * the ad is ready.
 */
public final class TunnelsNativeAdTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TunnelsActivity activity;

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        TunnelsActivity tunnelsActivity = this.activity;
        NativeAdManager.INSTANCE.renderAd(tunnelsActivity, "ttokLineNative", tunnelsActivity.getBinding().frame, R.layout.layout_native_big);
        // Nulling happens after renderAd; because the field is shared with TestResultActivity,
        // this also clears that screen's listener if it was set later.
        NativeAdManager.callback = null;
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((TunnelsNativeAdTask) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public TunnelsNativeAdTask(TunnelsActivity tunnelsActivity, Continuation<? super TunnelsNativeAdTask> continuation) {
        super(2, (Continuation) continuation);
        this.activity = tunnelsActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TunnelsNativeAdTask(this.activity, (Continuation) continuation);
    }
}
