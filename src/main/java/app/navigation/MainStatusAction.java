package app.navigation;

import com.calnelin.fastspeed.servers.view.MainActivity;
import com.calnelin.fastspeed.servers.view.StatusActivity;

import hooks.StatusHook;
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
        // The hook runs first, so its work is done before StatusActivity is started.
        StatusHook.Companion.beforeOpen();
        this.activity.navigateTo(StatusActivity.class);
        return Unit.INSTANCE;
    }
}
