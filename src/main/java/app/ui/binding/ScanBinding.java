/*
 * Exposes the frame, rotating image and text of a scan layout as final fields. No variables are
 * declared, and the zero passed up means no observable fields are watched.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ScanBinding extends ViewDataBinding {

    public final FrameLayout frame;
    public final ImageView scanRotate;
    public final TextView scanText;

    public ScanBinding(final View _root, final FrameLayout frame, final ImageView scanRotate, final TextView scanText) {
        super(null, _root, 0);
        this.frame = frame;
        this.scanRotate = scanRotate;
        this.scanText = scanText;
    }

}
