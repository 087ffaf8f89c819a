/*
 * Exposes six views of a status layout as final fields, set once in the constructor: a frame, a
 * status icon, a test button, two delay texts and a status image. No variables are declared.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class StatusBinding extends ViewDataBinding {

    public final FrameLayout frame;
    public final ImageView statusIcon;
    public final ImageView testNetwork;
    public final TextView delayText;
    public final TextView delayBetterText;
    public final ImageView statusText;

    /**
     * The parameter order differs from the subclass's id order, so each argument must be taken
     * from the right slot.
     */
    public StatusBinding(
        final View _root,
        final FrameLayout frame,
        final ImageView statusIcon,
        final ImageView testNetwork,
        final TextView delayText,
        final TextView delayBetterText,
        final ImageView statusText
    ) {
        super(null, _root, 0);
        this.frame = frame;
        this.statusIcon = statusIcon;
        this.testNetwork = testNetwork;
        this.delayText = delayText;
        this.delayBetterText = delayBetterText;
        this.statusText = statusText;
    }

}
