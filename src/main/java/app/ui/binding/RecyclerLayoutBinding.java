/*
 * Binds a layout whose LinearLayout root contains a RecyclerView and a frame. These are found by
 * id in slots 1 and 2 and passed to RecyclerBinding. There are no variables, so the single dirty
 * bit only tells hasPendingBindings whether a scheduled pass has run.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.fastspeed.servers.R;

public final class RecyclerLayoutBinding extends RecyclerBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.frame, 2);
    }

    public long mDirtyFlags = -1L;

    public RecyclerLayoutBinding(View root) {
        // Three slots: the root plus the two mapped ids.
        this(root, mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private RecyclerLayoutBinding(final View root, final Object[] bindings) {
        // Slot 2 is the frame and slot 1 the RecyclerView, reordered to match the superclass
        // parameters.
        super(root, ((FrameLayout)bindings[2]), ((RecyclerView)bindings[1]));

        ((LinearLayout)bindings[0]).setTag(null);

        // Lets the binding be retrieved later from its root view.
        root.setTag(R.id.dataBinding, this);

        synchronized(this) {
            // Set under the lock shared with hasPendingBindings and executeBindings.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // With no variables, every id returns false.
        return false;
    }
}
