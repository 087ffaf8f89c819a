/*
 * Binds the status layout under a LinearLayout root. Six ids are mapped to slots 1 to 6 and passed
 * to StatusBinding in its parameter order. No variables are bound, so a pass only clears the
 * pending flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnelin.fastspeed.servers.R;

public final class StatusLayoutBinding extends StatusBinding {

    /**
     * The constructor indexes these slot numbers. Changing one here without changing its cast
     * there yields the wrong view or a ClassCastException.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_status, 1);
        sViewsWithIds.put(R.id.tv_status, 2);
        sViewsWithIds.put(R.id.tv_delay, 3);
        sViewsWithIds.put(R.id.tv_delay_better, 4);
        sViewsWithIds.put(R.id.test_network, 5);
        sViewsWithIds.put(R.id.frame, 6);
    }

    public long mDirtyFlags = -1L;

    public StatusLayoutBinding(View root) {
        // Seven slots: the root plus six mapped ids.
        this(root, mapBindings(null, root, 7, null, sViewsWithIds));
    }

    private StatusLayoutBinding(final View root, final Object[] bindings) {
        // Slot 2 (tv_status) goes to the ImageView statusText parameter and slot 5 (test_network)
        // to testNetwork. Each cast must match the view type in the layout.
        super(root, ((FrameLayout)bindings[6]), ((ImageView)bindings[1]),
            ((ImageView)bindings[5]), ((TextView)bindings[3]),
            ((TextView)bindings[4]), ((ImageView)bindings[2]));

        ((LinearLayout)bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);

        synchronized(this) {
            // Starts pending, so hasPendingBindings is true until the first scheduled pass clears
            // it.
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
        // Every id is rejected, since no variables exist.
        return false;
    }
}
