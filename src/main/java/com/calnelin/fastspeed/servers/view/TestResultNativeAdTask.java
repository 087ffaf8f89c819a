package com.calnelin.fastspeed.servers.view;

import app.ads.NativeAdManager;

import com.calnelin.fastspeed.servers.R;

import ea.k_2;

import la.h_2;

import ra.p_2;

/**
 * Deferred render of the outcome ad. The cacheLoaded listener in TestResultActivity starts it once
 * the ad is ready.
 */
public final class TestResultNativeAdTask extends h_2 implements p_2 {
    public final TestResultActivity activity;

    @Override
    public final Object e(Object result) {
        a8.h_2.n(result);
        TestResultActivity testResultActivity = this.activity;
        NativeAdManager.INSTANCE.renderAd(testResultActivity, "ttokOutcomeNative", testResultActivity.getBinding().frame, R.layout.layout_native_small);
        // Clearing the static listener after rendering keeps a later cache load from rendering
        // into this screen again.
        NativeAdManager.callback = null;
        return k_2.a;
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        return ((TestResultNativeAdTask) a(scope, (ja.d_2) continuation)).e(k_2.a);
    }

    public TestResultNativeAdTask(TestResultActivity testResultActivity, ja.d_2<? super TestResultNativeAdTask> continuation) {
        super(2, (ja.d_2) continuation);
        this.activity = testResultActivity;
    }

    @Override
    public final ja.d_2<k_2> a(Object obj, ja.d_2<?> continuation) {
        return (ja.d_2<k_2>) (ja.d_2) new TestResultNativeAdTask(this.activity, (ja.d_2) continuation);
    }
}
