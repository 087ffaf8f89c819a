package com.calnelin.fastspeed.servers.view;

import app.ads.NativeAdManager;

import ea.k_2;

import la.h_2;

import ra.p_2;

/**
 * Same slot and next screen as ConnectTimerTask, but it goes through showOrReserve rather than
 * show, with ConnectRetryCallback as the follow-up.
 */
public final class ConnectRetryTask extends h_2 implements p_2 {
    public final ConnectActivity activity;

    @Override
    public final Object i(Object scope, Object continuation) {
        return ((ConnectRetryTask) a(scope, (ja.d_2) continuation)).e(k_2.a);
    }

    public ConnectRetryTask(ConnectActivity connectActivity, ja.d_2<? super ConnectRetryTask> continuation) {
        super(2, (ja.d_2) continuation);
        this.activity = connectActivity;
    }

    @Override
    public final ja.d_2<k_2> a(Object obj, ja.d_2<?> continuation) {
        return (ja.d_2<k_2>) (ja.d_2) new ConnectRetryTask(this.activity, (ja.d_2) continuation);
    }

    @Override
    public final Object e(Object result) {
        a8.h_2.n(result);
        ConnectActivity connectActivity = this.activity;
        NativeAdManager.INSTANCE.showOrReserve("ttokConnect", connectActivity, new ConnectRetryCallback(connectActivity));
        return k_2.a;
    }
}
