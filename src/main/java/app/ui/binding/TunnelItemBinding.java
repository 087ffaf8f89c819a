/*
 * setTunnel stores the row's server and marks it dirty. executeBindings clears the dirty flags,
 * then pushes the icon and title through BindingAdapters and the selection onto the container.
 * Inside this class, mDirtyFlags is read and written under the binding's lock, apart from its
 * initial value.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import adapter.BindingAdapters;

import com.calnelin.fastspeed.servers.R;
import com.calnelin.fastspeed.servers.data.entity.TunnelBean;

/**
 * Binds one server row of layout_tunnel_item: its icon, its title, and the selection mark on the
 * container.
 */
public final class TunnelItemBinding extends TunnelBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.title_text, 3);
    }

    public final ImageView mboundView1;

    public long mDirtyFlags = -1L;

    public TunnelItemBinding(View root) {
        // mapBindings fills an array of four views: slots 0 and 1 hold the FrameLayout and the
        // icon, and the container and title go to the slots given in sViewsWithIds.
        this(root, mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private TunnelItemBinding(final View root, final Object[] bindings) {
        super(root, ((TextView)bindings[3]), ((LinearLayout)bindings[2]));

        ((FrameLayout)bindings[0]).setTag(null);
        mboundView1 = ((ImageView)bindings[1]);
        mboundView1.setTag(null);

        root.setTag(R.id.dataBinding, this);

        synchronized(this) {
            // Bit 2 means rebind everything and bit 1 means the tunnel variable changed.
            // executeBindings redraws all views whichever bit is set.
            mDirtyFlags = 2L;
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
            // Clearing before reading means a setTunnel that arrives during binding sets a flag
            // again and asks for another pass.
            mDirtyFlags = 0L;
        }
        TunnelBean tunnel = this.tunnel;
        // With no tunnel, the icon is cleared, the title emptied and the container left
        // unselected.
        BindingAdapters.loadIcon(this.mboundView1, tunnel == null ? null : tunnel.getIcon());
        BindingAdapters.setTitleText(this.titleText, tunnel == null ? null : tunnel.getTitle());
        this.container.setSelected(tunnel != null && tunnel.getSelected());
    }

    @Override
    public final void setTunnel(TunnelBean tunnel) {
        this.tunnel = tunnel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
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
