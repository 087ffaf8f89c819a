/*
 * Binds a layout whose only mapped view is its LinearLayout root, so there are no child views or
 * variables. The dirty flag just tracks whether a rebind is pending.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.calnelin.fastspeed.servers.R;

public final class EmptyLinearBinding extends EmptyBinding {

    public long mDirtyFlags = -1L;

    public EmptyLinearBinding(View root) {
        // One slot and no id map: slot 0 holds the root.
        this(root, mapBindings(null, root, 1, null, null));
    }

    private EmptyLinearBinding(final View root, final Object[] bindings) {
        super(root);

        ((LinearLayout)bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);

        // Set under the lock because hasPendingBindings and executeBindings read and clear the
        // same field under it.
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
        // With no variables, every id is rejected.
        return false;
    }
}
