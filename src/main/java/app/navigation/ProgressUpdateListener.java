/*
 * Converts each animator frame's value to a string once and writes it into the owning screen,
 * chosen by the activity's class. An activity of any other class sees no change.
 */
package app.navigation;

import android.animation.ValueAnimator;
import android.app.Activity;

import com.calnelin.fastspeed.servers.R;
import com.calnelin.fastspeed.servers.view.ConnectActivity;
import com.calnelin.fastspeed.servers.view.MainActivity;
import com.calnelin.fastspeed.servers.view.ScanActivity;

import app.ui.binding.MainLayoutBindingImpl;

/**
 * Shows a progress animator's value on the screen that runs it: the connect screen's subtitle, the
 * scan screen's text, or the main screen's state label.
 */
public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Activity activity;

    public ProgressUpdateListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The value is used as it is: 42 shows as 42 in the connect subtitle, goes through the
        // scan_text format on the scan screen, and shows as 42% on the main screen.
        String value = String.valueOf(animation.getAnimatedValue());
        if (this.activity instanceof ConnectActivity) {
            ((ConnectActivity) this.activity).updateSubtitle(value);
        } else if (this.activity instanceof ScanActivity) {
            ((ScanActivity) this.activity).getBinding().scanText.setText(this.activity.getString(R.string.scan_text, value));
        } else if (this.activity instanceof MainActivity) {
            ((MainLayoutBindingImpl) ((MainActivity) this.activity).getBinding()).mboundView4.setText(value + "%");
        }
    }
}
