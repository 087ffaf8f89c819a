/*
 * Hides the main screen's guide overlay on click and writes false to the AppConfig ttokGuideOpen
 * property through its delegated setter.
 */
package app.navigation;

import android.view.View;

import com.calnelin.fastspeed.servers.view.MainActivity;

import app.lifecycle.AppConfig;

public final class MainDismissClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainDismissClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.getBinding().guideLayout.setVisibility(View.GONE);
        AppConfig.ttokGuideOpen.setValue(AppConfig.properties[12], Boolean.FALSE);
    }
}
