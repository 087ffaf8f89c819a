package com.calnelin.fastspeed.servers.view;

import app.ads.NativeAdManager;

import com.calnelin.fastspeed.servers.R;

import ea.k_2;

import la.h_2;

import ra.p_2;

/**
 * Deferred render of the big line ad. The cacheLoaded listener in TunnelsActivity starts it once
 * the ad is ready.
 */
public final class TunnelsNativeAdTask extends h_2 implements p_2 {
    public final TunnelsActivity activity;

    @Override
    public final Object e(Object result) {
        a8.h_2.n(result);
        TunnelsActivity tunnelsActivity = this.activity;
        NativeAdManager.INSTANCE.renderAd(tunnelsActivity, "ttokLineNative", tunnelsActivity.getBinding().frame, R.layout.layout_native_big);
        // Clearing the static listener stops a later cache load from rendering into this screen
        // again.
        NativeAdManager.callback = null;
        return k_2.a;
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        return ((TunnelsNativeAdTask) a(scope, (ja.d_2) continuation)).e(k_2.a);
    }

    public TunnelsNativeAdTask(TunnelsActivity tunnelsActivity, ja.d_2<? super TunnelsNativeAdTask> continuation) {
        super(2, (ja.d_2) continuation);
        this.activity = tunnelsActivity;
    }

    @Override
    public final ja.d_2<k_2> a(Object obj, ja.d_2<?> continuation) {
        return (ja.d_2<k_2>) (ja.d_2) new TunnelsNativeAdTask(this.activity, (ja.d_2) continuation);
    }
}
