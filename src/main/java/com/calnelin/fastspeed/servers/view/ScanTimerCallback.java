/*
 * Function0 callback for ScanTimerTask with the same steps as ScanRetryCallback: open
 * ConnectActivity, finish the ScanActivity, and return Unit.
 */
package com.calnelin.fastspeed.servers.view;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ScanTimerCallback extends Lambda implements Function0 {
    public final ScanActivity activity;

    @Override
    public final Object invoke() {
        this.activity.navigateTo(ConnectActivity.class);
        this.activity.finish();
        return Unit.INSTANCE;
    }

    public ScanTimerCallback(ScanActivity scanActivity) {
        super(0);
        this.activity = scanActivity;
    }
}
