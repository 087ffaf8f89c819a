/*
 * Binds a layout with a ConstraintLayout root. Four ids are mapped to slots 1 to 4, and only slots
 * 3 and 4 are passed on, as the progress bar and opening text of ProgressStatusBinding. With no
 * variables, executeBindings only clears the pending flag that the constructor and invalidateAll
 * set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnelin.fastspeed.servers.R;

public final class OpeningStatusBinding extends ProgressStatusBinding {

    /**
     * The constructor indexes these slot numbers directly, so changing one here means changing the
     * matching cast.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_log_rotate, 1);
        sViewsWithIds.put(R.id.iv_log_text, 2);
        sViewsWithIds.put(R.id.pb_opening, 3);
        sViewsWithIds.put(R.id.tv_opening, 4);
    }

    public long mDirtyFlags = -1L;

    public OpeningStatusBinding(View root) {
        // Five slots: the root plus the four mapped ids.
        this(root, mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private OpeningStatusBinding(final View root, final Object[] bindings) {
        super(root, ((ProgressBar)bindings[3]), ((TextView)bindings[4]));

        ((ConstraintLayout)bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);

        // Leaves a bind pending, so hasPendingBindings reports true until the scheduled pass runs.
        synchronized(this) {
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
        // No variables exist, so every id is rejected with false.
        return false;
    }
}
