package listener;

import android.view.View;

import com.calnelin.fastspeed.servers.view.MainActivity;
import com.calnelin.fastspeed.servers.view.TextActivity;

/**
 * One click listener for several of the main screen's views, told apart by index: 1 is the
 * settings icon, which opens the privacy page.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int index;

    public IndexedClickListener(MainActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        if (this.index == 1) {
            this.activity.navigateTo(TextActivity.class);
        }
    }
}
