/*
 * Function0 callback that MainStatusTask passes to the ad manager. Each invoke() asks the stored
 * MainActivity to navigate to StatusActivity and returns Unit.
 */
package com.calnelin.fastspeed.servers.view;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class MainStatusCallback extends Lambda implements Function0 {
    public final MainActivity activity;

    @Override
    public final Object invoke() {
        this.activity.navigateTo(StatusActivity.class);
        return Unit.INSTANCE;
    }

    public MainStatusCallback(MainActivity mainActivity) {
        super(0);
        this.activity = mainActivity;
    }
}
