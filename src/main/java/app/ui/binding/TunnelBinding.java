/*
 * Holds a title text view, a container and a tunnel variable. The view fields are final and set
 * once. The tunnel is assigned through the abstract setTunnel that subclasses implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.calnelin.fastspeed.servers.data.entity.TunnelBean;

public abstract class TunnelBinding extends ViewDataBinding {

    public final TextView titleText;
    public final LinearLayout container;
    public TunnelBean tunnel;

    public TunnelBinding(final View _root, final TextView titleText, final LinearLayout container) {
        super(null, _root, 0);
        this.titleText = titleText;
        this.container = container;
    }

    public abstract void setTunnel(TunnelBean tunnel);
}
