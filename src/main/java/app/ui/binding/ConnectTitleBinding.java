/*
 * Holds the four views of the connect title layout as final fields, set once in the constructor.
 * The zero passed to the superclass means no observable fields are tracked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ConnectTitleBinding extends ViewDataBinding {

    public final ImageView connectRotate;
    public final TextView connectTitle;
    public final FrameLayout frame;
    public final TextView scanText;

    /**
     * Subclasses pick each argument from its own slot in their binding array.
     */
    public ConnectTitleBinding(final View _root, final ImageView connectRotate, final TextView connectTitle, final FrameLayout frame, final TextView scanText) {
        super(null, _root, 0);
        this.connectRotate = connectRotate;
        this.connectTitle = connectTitle;
        this.frame = frame;
        this.scanText = scanText;
    }

}
