package com.calnelin.fastspeed.servers.view;

import ea.k_2;

/**
 * Follow-up of ConnectRetryTask. It takes the same next-screen step as ConnectTimerCallback.
 */
public final class ConnectRetryCallback extends sa.k_2 implements ra.a_2 {
    public final ConnectActivity activity;

    @Override
    public final Object c() {
        ConnectActivity.openNextScreen(this.activity);
        return k_2.a;
    }

    public ConnectRetryCallback(ConnectActivity connectActivity) {
        super(0);
        this.activity = connectActivity;
    }
}
