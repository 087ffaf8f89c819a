/*
 * Binds a layout with a LinearLayout root holding a WebView and a loading overlay with an icon.
 * These are found by id in slots 1 to 3 and passed to WebBinding in reverse slot order. No
 * variables are bound, so the dirty flag only records a pending rebind, which executeBindings
 * clears without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calnelin.fastspeed.servers.R;

public final class WebLayoutBinding extends WebBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 1);
        sViewsWithIds.put(R.id.rl_loading, 2);
        sViewsWithIds.put(R.id.iv_loading, 3);
    }

    public long mDirtyFlags = -1L;

    public WebLayoutBinding(View root) {
        // Four slots: the root plus three mapped ids.
        this(root, mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private WebLayoutBinding(final View root, final Object[] bindings) {
        // Slot 3 is the icon, 2 the overlay and 1 the WebView, matching the superclass parameter
        // order.
        super(root, ((ImageView)bindings[3]), ((RelativeLayout)bindings[2]),
            ((WebView)bindings[1]));

        ((LinearLayout)bindings[0]).setTag(null);

        // Registers the binding on its root view.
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
