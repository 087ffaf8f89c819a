/*
 * Declares the main screen's binding: seven fixed views found once at construction, plus three
 * mutable variables (connect state, tunnel and test result). The implementing class uses the
 * setters to mark which variable changed and to schedule a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import model.TestResult;
import state.ConnectState;

import com.calnelin.fastspeed.servers.data.entity.TunnelBean;

public abstract class MainLayoutBinding extends ViewDataBinding {

    public final FrameLayout frame;
    public final ImageView guideClose;
    public final RelativeLayout guideLayout;
    public final ImageView guidePressPoint;
    public final ImageView connectIcon;
    public final ImageView settingsIcon;
    public final ImageView networkTestIcon;
    /**
     * Written by setConnectState and read during executeBindings. Assigning it directly sets no
     * dirty bit, so the views are not refreshed.
     */
    public ConnectState connectState;

    public TunnelBean tunnel;

    public TestResult testResult;

    public MainLayoutBinding(
        final View _root,
        final FrameLayout frame,
        final ImageView guideClose,
        final RelativeLayout guideLayout,
        final ImageView guidePressPoint,
        final ImageView connectIcon,
        final ImageView settingsIcon,
        final ImageView networkTestIcon
    ) {
        super(null, _root, 0);
        this.frame = frame;
        this.guideClose = guideClose;
        this.guideLayout = guideLayout;
        this.guidePressPoint = guidePressPoint;
        this.connectIcon = connectIcon;
        this.settingsIcon = settingsIcon;
        this.networkTestIcon = networkTestIcon;
    }

    /**
     * The implementation stores the value, sets its dirty bit and requests a rebind.
     */
    public abstract void setConnectState(ConnectState connectState);

    public abstract void setTestResult(TestResult testResult);

    public abstract void setTunnel(TunnelBean tunnel);
}
