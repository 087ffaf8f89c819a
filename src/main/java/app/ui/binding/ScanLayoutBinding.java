/*
 * Binds a layout whose ConstraintLayout root holds a rotating image, a text and a frame. These are
 * looked up by id into slots 1 to 3 and handed to ScanBinding. With no variables, executeBindings
 * does no view work; it only resets the flag that the constructor and invalidateAll raise before
 * each scheduled rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnelin.fastspeed.servers.R;

public final class ScanLayoutBinding extends ScanBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scan_rotate, 1);
        sViewsWithIds.put(R.id.scan_text, 2);
        sViewsWithIds.put(R.id.frame, 3);
    }

    public long mDirtyFlags = -1L;

    public ScanLayoutBinding(View root) {
        // Four slots: the root in 0 and the three mapped ids.
        this(root, mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private ScanLayoutBinding(final View root, final Object[] bindings) {
        // The frame comes from slot 3 even though it is the first superclass parameter, so casts
        // must follow the id map, not the parameter order.
        super(root, ((FrameLayout)bindings[3]), ((ImageView)bindings[1]),
            ((TextView)bindings[2]));

        ((ConstraintLayout)bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);

        synchronized(this) {
            // Starts pending until the scheduled pass clears it.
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
            // A single bit is enough, since nothing finer can be marked dirty.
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
        // No variables exist, so every id returns false.
        return false;
    }
}
