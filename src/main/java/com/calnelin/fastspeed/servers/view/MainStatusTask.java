package com.calnelin.fastspeed.servers.view;

import app.ads.NativeAdManager;

import ea.k_2;

import la.h_2;

import ra.p_2;

/**
 * Passes the "ttokConnect" slot, shared with the connect screen, to showOrReserve from
 * MainActivity. MainStatusCallback then opens StatusActivity.
 */
public final class MainStatusTask extends h_2 implements p_2 {
    public final MainActivity activity;

    @Override
    public final Object i(Object scope, Object continuation) {
        return ((MainStatusTask) a(scope, (ja.d_2) continuation)).e(k_2.a);
    }

    public MainStatusTask(MainActivity mainActivity, ja.d_2<? super MainStatusTask> continuation) {
        super(2, (ja.d_2) continuation);
        this.activity = mainActivity;
    }

    @Override
    public final ja.d_2<k_2> a(Object obj, ja.d_2<?> continuation) {
        return (ja.d_2<k_2>) (ja.d_2) new MainStatusTask(this.activity, (ja.d_2) continuation);
    }

    @Override
    public final Object e(Object result) {
        a8.h_2.n(result);
        MainActivity mainActivity = this.activity;
        NativeAdManager.INSTANCE.showOrReserve("ttokConnect", mainActivity, new MainStatusCallback(mainActivity));
        return k_2.a;
    }
}
