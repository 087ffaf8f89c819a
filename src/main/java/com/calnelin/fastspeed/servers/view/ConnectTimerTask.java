package com.calnelin.fastspeed.servers.view;

import app.ads.NativeAdManager;

import ea.k_2;

import la.h_2;

import ra.p_2;

/**
 * Shows the "ttokConnect" ad via show. ConnectTimerCallback then moves ConnectActivity on to its
 * next screen.
 */
public final class ConnectTimerTask extends h_2 implements p_2 {
    public final ConnectActivity activity;

    @Override
    public final Object i(Object scope, Object continuation) {
        return ((ConnectTimerTask) a(scope, (ja.d_2) continuation)).e(k_2.a);
    }

    public ConnectTimerTask(ConnectActivity connectActivity, ja.d_2<? super ConnectTimerTask> continuation) {
        super(2, (ja.d_2) continuation);
        this.activity = connectActivity;
    }

    @Override
    public final ja.d_2<k_2> a(Object obj, ja.d_2<?> continuation) {
        // Each copy keeps the same activity, so the follow-up acts on the screen that started it.
        return (ja.d_2<k_2>) (ja.d_2) new ConnectTimerTask(this.activity, (ja.d_2) continuation);
    }

    @Override
    public final Object e(Object result) {
        a8.h_2.n(result);
        ConnectActivity connectActivity = this.activity;
        NativeAdManager.INSTANCE.show("ttokConnect", connectActivity, new ConnectTimerCallback(connectActivity));
        return k_2.a;
    }
}
