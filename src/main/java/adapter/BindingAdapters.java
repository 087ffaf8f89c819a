package adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Fills the bound views: a server's icon and title, and a time in milliseconds.
 */
public final class BindingAdapters {

    /**
     * The icon names a mipmap image; an unknown or null name leaves the view empty.
     */
    public static void loadIcon(ImageView view, String icon) {
        int id = icon == null ? 0 : view.getResources().getIdentifier(icon, "mipmap", view.getContext().getPackageName());
        if (id != 0) {
            view.setImageResource(id);
        } else {
            view.setImageDrawable(null);
        }
    }

    public static void setTitleText(TextView view, String title) {
        view.setText(title);
    }

    public static void setMillisText(TextView view, long millis) {
        view.setText(millis + " ms");
    }
}
