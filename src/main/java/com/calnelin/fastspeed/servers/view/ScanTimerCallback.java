package com.calnelin.fastspeed.servers.view;

import ea.k_2;

public final class ScanTimerCallback extends sa.k_2 implements ra.a_2 {
    public final ScanActivity activity;

    @Override
    public final Object c() {
        this.activity.openActivity(ConnectActivity.class);
        // Finishing the scan screen keeps back navigation from returning to it.
        this.activity.finish();
        return k_2.a;
    }

    public ScanTimerCallback(ScanActivity scanActivity) {
        super(0);
        this.activity = scanActivity;
    }
}
