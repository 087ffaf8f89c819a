/*
 * Holds a frame and a RecyclerView as final fields, set once in the constructor, for a layout with
 * no bound variables or observed fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {

    public final FrameLayout frame;
    public final RecyclerView recyclerView;

    public RecyclerBinding(final View _root, final FrameLayout frame, final RecyclerView recyclerView) {
        super(null, _root, 0);
        this.frame = frame;
        this.recyclerView = recyclerView;
    }

}
