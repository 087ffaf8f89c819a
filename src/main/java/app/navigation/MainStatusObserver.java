/*
 * Observer that writes each emitted connection state into the main screen's data binding, so the
 * layout tracks it.
 */
package app.navigation;

import com.calnelin.fastspeed.servers.view.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import state.ConnectState;

public final class MainStatusObserver extends Lambda implements Function1 {
    public final MainActivity activity;

    public MainStatusObserver(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast lets null through and throws ClassCastException for any value that is not a
        // ConnectState.
        this.activity.getBinding().setConnectState((ConnectState) obj);
        return Unit.INSTANCE;
    }
}
