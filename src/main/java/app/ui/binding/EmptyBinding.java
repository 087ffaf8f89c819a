/*
 * Base binding for a root view only, with no child views or variables.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBinding extends ViewDataBinding {

    public EmptyBinding(final View _root) {
        super(null, _root, 0);
    }

}
