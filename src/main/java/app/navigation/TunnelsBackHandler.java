/*
 * Handles back presses on the tunnel list screen. Each press launches a coroutine in the
 * activity's lifecycle scope that calls NativeAdManager.showOrReserve with the "ttokReturn" key
 * and an exit action. The exit action opens MainActivity and then finishes TunnelsActivity, so the
 * screen is left only once the ad manager invokes it. While the callback stays enabled, as it is
 * from construction, the default back behaviour does not run.
 */
package app.navigation;

import androidx.activity.OnBackPressedCallback;

import com.calnelin.fastspeed.servers.view.MainActivity;
import com.calnelin.fastspeed.servers.view.TunnelsActivity;

import app.ads.NativeAdManager;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TunnelsBackHandler extends OnBackPressedCallback {
    public final TunnelsActivity activity;

    public TunnelsBackHandler(TunnelsActivity tunnelsActivity) {
        // true turns the callback on at once; back presses then go to handleOnBackPressed rather
        // than finishing the activity.
        super(true);
        this.activity = tunnelsActivity;
    }

    @Override
    public final void handleOnBackPressed() {
        // Every press launches a separate coroutine, so repeated presses produce repeated
        // showOrReserve calls.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TunnelsBackCoroutine(this.activity, null));
    }

    @DebugMetadata(c = "com.calnelin.fastspeed.servers.view.TunnelsActivity$pageCreate$2$handleOnBackPressed$1", f = "TunnelsActivity.kt", l = {}, m = "invokeSuspend")
    public static final class TunnelsBackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        public final TunnelsActivity activity;

        public TunnelsBackCoroutine(TunnelsActivity tunnelsActivity, Continuation<? super TunnelsBackCoroutine> completion) {
            super(2, (Continuation) completion);
            this.activity = tunnelsActivity;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new TunnelsBackCoroutine(this.activity, (Continuation) completion);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            Continuation<? super TunnelsBackCoroutine> completion = (Continuation) obj2;
            Unit unit = Unit.INSTANCE;
            // Builds and runs a new instance synchronously, discarding the scope argument.
            new TunnelsBackCoroutine(this.activity, completion).invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            // A no-op for Unit; rethrows only a failure result.
            ResultKt.throwOnFailure(obj);
            NativeAdManager.INSTANCE.showOrReserve("ttokReturn", this.activity, new TunnelsExitAction(this.activity));
            return Unit.INSTANCE;
        }
// Exit step handed to the ad manager; MainActivity is started before this activity finishes.
public static final class TunnelsExitAction extends Lambda implements Function0 {
            public final TunnelsActivity activity;

            public TunnelsExitAction(TunnelsActivity tunnelsActivity) {
                super(0);
                this.activity = tunnelsActivity;
            }
@Override
            public final Object invoke() {
                this.activity.navigateTo(MainActivity.class);
                this.activity.finish();
                return Unit.INSTANCE;
            }
        }
    }
}
