/*
 * Function0 action that closes TunnelsActivity when invoked, with no ad or navigation step, unlike
 * the exit path in TunnelsBackHandler.
 */
package app.navigation;

import com.calnelin.fastspeed.servers.view.TunnelsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TunnelsFinishAction extends Lambda implements Function0 {
    public final TunnelsActivity activity;

    public TunnelsFinishAction(TunnelsActivity tunnelsActivity) {
        super(0);
        this.activity = tunnelsActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
