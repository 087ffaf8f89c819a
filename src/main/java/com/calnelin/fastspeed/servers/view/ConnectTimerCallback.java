/*
 * Function0 callback that ConnectTimerTask passes to NativeAdManager.show. Each invoke() calls
 * ConnectActivity.openNextScreen on the stored activity and returns Unit.
 */
package com.calnelin.fastspeed.servers.view;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ConnectTimerCallback extends Lambda implements Function0 {
    public final ConnectActivity activity;

    @Override
    public final Object invoke() {
        ConnectActivity.openNextScreen(this.activity);
        return Unit.INSTANCE;
    }

    public ConnectTimerCallback(ConnectActivity connectActivity) {
        super(0);
        this.activity = connectActivity;
    }
}
