/*
 * Last step of the opening screen. It asks NativeAdManager.showOrReserve to handle the
 * "ttokLoading" ad and passes an exit action. Depending on ActivityTracker.isOpeningAllowed, the
 * exit action either opens MainActivity or only closes the screen. It differs from
 * OpeningScanCoroutine only in calling showOrReserve instead of show. The body has no suspension
 * points, so invoke builds a new instance and completes it at once.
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

@DebugMetadata(c = "com.calnelin.fastspeed.servers.view.OpeningActivity$startScanTimer$2$1", f = "OpeningActivity.kt", l = {}, m = "invokeSuspend")
public final class OpeningTimerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OpeningActivity activity;

    public OpeningTimerCoroutine(OpeningActivity openingActivity, Continuation<? super OpeningTimerCoroutine> completion) {
        // Arity 2 matches the (scope, continuation) pair passed by launch.
        super(2, (Continuation) completion);
        this.activity = openingActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new OpeningTimerCoroutine(this.activity, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation<? super OpeningTimerCoroutine> completion = (Continuation) obj2;
        Unit unit = Unit.INSTANCE;
        // The scope argument is ignored; the continuation is the only thing handed to the new
        // instance.
        new OpeningTimerCoroutine(this.activity, completion).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The exit is left to the ad manager; this coroutine neither navigates nor finishes on its
        // own.
        NativeAdManager.INSTANCE.showOrReserve("ttokLoading", this.activity, new OpeningTimerExitAction(this.activity));
        return Unit.INSTANCE;
    }
// Exit step kept by the ad manager until it decides to run it.
public static final class OpeningTimerExitAction extends Lambda implements Function0 {
        public final OpeningActivity activity;

        public OpeningTimerExitAction(OpeningActivity openingActivity) {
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
            // Called after the optional navigation, so the opening screen closes on both paths.
            openingActivity.finish();
            return Unit.INSTANCE;
        }
    }
}
