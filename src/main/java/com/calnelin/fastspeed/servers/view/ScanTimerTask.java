package com.calnelin.fastspeed.servers.view;

import app.ads.NativeAdManager;

import ea.k_2;

import la.h_2;

import ra.p_2;

/**
 * Shows the "ttokSeek" ad via show. ScanTimerCallback then moves from scanning to ConnectActivity.
 */
public final class ScanTimerTask extends h_2 implements p_2 {
    public final ScanActivity activity;

    @Override
    public final Object i(Object scope, Object continuation) {
        return ((ScanTimerTask) a(scope, (ja.d_2) continuation)).e(k_2.a);
    }

    public ScanTimerTask(ScanActivity scanActivity, ja.d_2<? super ScanTimerTask> continuation) {
        super(2, (ja.d_2) continuation);
        this.activity = scanActivity;
    }

    @Override
    public final ja.d_2<k_2> a(Object obj, ja.d_2<?> continuation) {
        return (ja.d_2<k_2>) (ja.d_2) new ScanTimerTask(this.activity, (ja.d_2) continuation);
    }

    @Override
    public final Object e(Object result) {
        a8.h_2.n(result);
        ScanActivity scanActivity = this.activity;
        NativeAdManager.INSTANCE.show("ttokSeek", scanActivity, new ScanTimerCallback(scanActivity));
        return k_2.a;
    }
}
