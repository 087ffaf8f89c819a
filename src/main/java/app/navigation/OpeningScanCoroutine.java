/*
 * Last step of the opening screen. It asks NativeAdManager.show to display the "ttokLoading" ad
 * and passes an exit action. Depending on ActivityTracker.isOpeningAllowed, the exit action either
 * opens MainActivity or only closes the opening screen. It calls show, while OpeningTimerCoroutine
 * calls showOrReserve with the same key; otherwise the two match. The body never suspends, so
 * invoke runs a fresh instance straight through.
 */
package app.navigation;

import com.calnelin.fastspeed.servers.view.MainActivity;
import com.calnelin.fastspeed.servers.view.OpeningActivity;

import app.ads.NativeAdManager;
import app.lifecycle.ActivityTracker;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

@DebugMetadata(c = "com.calnelin.fastspeed.servers.view.OpeningActivity$startScanTimer$1$1", f = "OpeningActivity.kt", l = {}, m = "invokeSuspend")
public final class OpeningScanCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OpeningActivity activity;

    public OpeningScanCoroutine(OpeningActivity openingActivity, Continuation<? super OpeningScanCoroutine> completion) {
        // Arity 2 fits the (scope, continuation) pair that launch supplies.
        super(2, (Continuation) completion);
        this.activity = openingActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new OpeningScanCoroutine(this.activity, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation<? super OpeningScanCoroutine> completion = (Continuation) obj2;
        Unit unit = Unit.INSTANCE;
        // Only the continuation is carried into the new instance; the scope argument goes unused.
        new OpeningScanCoroutine(this.activity, completion).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Nothing after this call exits, so the opening screen closes only if NativeAdManager
        // invokes the action.
        NativeAdManager.INSTANCE.show("ttokLoading", this.activity, new OpeningScanExitAction(this.activity));
        return Unit.INSTANCE;
    }
// Exit step for the opening screen, run by the ad manager rather than by the coroutine.
public static final class OpeningScanExitAction extends Lambda implements Function0 {
        public final OpeningActivity activity;

        public OpeningScanExitAction(OpeningActivity openingActivity) {
            super(0);
            this.activity = openingActivity;
        }
@Override
        public final Object invoke() {
            OpeningActivity openingActivity = this.activity;
            // MainActivity opens only when ActivityTracker.isOpeningAllowed is set. Otherwise the
            // opening screen just closes.
            if (ActivityTracker.isOpeningAllowed) {
                openingActivity.navigateTo(MainActivity.class);
            }
            // finish runs in both branches, so the opening screen closes whenever this action
            // runs.
            openingActivity.finish();
            return Unit.INSTANCE;
        }
    }
}
