package com.calnelin.fastspeed.servers.view;

import ea.k_2;

/**
 * Runs after the connect ad and opens StatusActivity from MainActivity.
 */
public final class MainStatusCallback extends sa.k_2 implements ra.a_2 {
    public final MainActivity activity;

    @Override
    public final Object c() {
        this.activity.openActivity(StatusActivity.class);
        return k_2.a;
    }

    public MainStatusCallback(MainActivity mainActivity) {
        super(0);
        this.activity = mainActivity;
    }
}
