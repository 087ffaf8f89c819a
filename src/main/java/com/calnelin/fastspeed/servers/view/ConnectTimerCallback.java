package com.calnelin.fastspeed.servers.view;

import ea.k_2;

/**
 * Runs after the connect ad and opens ConnectActivity's next screen.
 */
public final class ConnectTimerCallback extends sa.k_2 implements ra.a_2 {
    public final ConnectActivity activity;

    @Override
    public final Object c() {
        ConnectActivity.openNextScreen(this.activity);
        return k_2.a;
    }

    public ConnectTimerCallback(ConnectActivity connectActivity) {
        super(0);
        this.activity = connectActivity;
    }
}
