/*
 * Holds a progress bar and its label as final fields for a layout with no bound variables. The
 * zero tells the superclass that no observable fields are tracked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressStatusBinding extends ViewDataBinding {

    public final ProgressBar progressBar;
    public final TextView openingText;

    public ProgressStatusBinding(final View _root, final ProgressBar progressBar, final TextView openingText) {
        super(null, _root, 0);
        this.progressBar = progressBar;
        this.openingText = openingText;
    }

}
