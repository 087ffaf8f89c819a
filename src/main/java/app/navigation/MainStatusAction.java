/*
 * Function0 action on the main screen that stops the current connection and then opens
 * StatusActivity.
 */
package app.navigation;

import com.calnelin.fastspeed.servers.view.MainActivity;
import com.calnelin.fastspeed.servers.view.StatusActivity;

import app.connection.ConnectionController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainStatusAction extends Lambda implements Function0 {
    public final MainActivity activity;

    public MainStatusAction(MainActivity mainActivity) {
        super(0);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        // The tunnel is stopped first, so that is under way before StatusActivity is started.
        ConnectionController.stopConnection();
        // Nothing waits for the stop to finish; navigation follows as soon as stopConnection
        // returns.
        this.activity.navigateTo(StatusActivity.class);
        return Unit.INSTANCE;
    }
}
