package app.navigation;

import android.view.View;

import com.calnelin.fastspeed.servers.view.MainActivity;

import java.util.Objects;

import app.ui.binding.MainLayoutBinding;
import app.lifecycle.AppConfig;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dismisses the guide overlay on the main screen.
 */
public final class MainDismissClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainDismissClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        int defaultState = MainActivity.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        ((MainLayoutBinding) mainActivity.getBinding()).guideLayout.setVisibility(8);
        Objects.requireNonNull(AppConfig.instance);
        // Besides hiding the view, this stores false in ttokGuideOpen, so the dismissal is kept in
        // AppConfig and not only in the layout.
        AppConfig.ttokGuideOpen.setValue(AppConfig.properties[12], Boolean.FALSE);
    }
}
