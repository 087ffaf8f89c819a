/*
 * Callback that shows a chosen tunnel on the main screen by setting it on the data binding; unlike
 * MainTunnelObserver it starts no connect flow.
 */
package app.navigation;

import com.calnelin.fastspeed.servers.data.entity.TunnelBean;
import com.calnelin.fastspeed.servers.view.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MainTunnelSelectAction extends Lambda implements Function1 {
    public final MainActivity activity;

    public MainTunnelSelectAction(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        TunnelBean tunnelBean = (TunnelBean) obj;
        // No null check: a null tunnel goes to the binding as is.
        this.activity.getBinding().setTunnel(tunnelBean);
        return Unit.INSTANCE;
    }
}
