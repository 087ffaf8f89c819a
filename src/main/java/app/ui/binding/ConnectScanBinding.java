/*
 * Binds a layout whose root is a ConstraintLayout. Its title text, rotating image, scan text and
 * frame are found by id and handed to ConnectTitleBinding as fields. No variables are bound, so
 * the dirty flag only records that a rebind was requested, and executeBindings just clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnelin.fastspeed.servers.R;

public final class ConnectScanBinding extends ConnectTitleBinding {

    /**
     * Maps each view id to its slot in the array built by mapBindings. Slot 0 is the root, and the
     * constructor indexes slots 1 to 5 by these same numbers.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.connect_title, 1);
        sViewsWithIds.put(R.id.connect_rotate_layout, 2);
        sViewsWithIds.put(R.id.connect_rotate, 3);
        sViewsWithIds.put(R.id.scan_text, 4);
        sViewsWithIds.put(R.id.frame, 5);
    }

    public long mDirtyFlags = -1L;

    public ConnectScanBinding(View root) {
        // Six slots: the root plus the five mapped ids.
        this(root, mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private ConnectScanBinding(final View root, final Object[] bindings) {
        // Slots are reordered to fit the superclass parameters: slot 3 is the rotating image and
        // slot 1 the title.
        super(root, ((ImageView)bindings[3]), ((TextView)bindings[1]),
            ((FrameLayout)bindings[5]), ((TextView)bindings[4]));

        ((ConstraintLayout)bindings[0]).setTag(null);

        // Registers this binding on the root so it can be looked up from the view.
        root.setTag(R.id.dataBinding, this);

        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // The scheduled pass clears the flag set just above.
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
        return false;
    }
}
