/*
 * Handles back presses on the status screen. Each press launches a coroutine in the activity's
 * lifecycle scope that calls NativeAdManager.showOrReserve with the "ttokReturn" key and an exit
 * action. The exit action opens MainActivity and then finishes StatusActivity. Leaving the screen
 * therefore waits until the ad manager invokes it. The callback is registered enabled, so the
 * default back behaviour does not run while it is active.
 */
package app.navigation;

import androidx.activity.OnBackPressedCallback;

import com.calnelin.fastspeed.servers.view.MainActivity;
import com.calnelin.fastspeed.servers.view.StatusActivity;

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

public final class StatusBackHandler extends OnBackPressedCallback {
    public final StatusActivity activity;

    public StatusBackHandler(StatusActivity statusActivity) {
        // true enables the callback from construction; while enabled, back presses come here
        // instead of finishing the activity.
        super(true);
        this.activity = statusActivity;
    }

    @Override
    public final void handleOnBackPressed() {
        // Each press launches its own coroutine, so quick repeated presses lead to several
        // showOrReserve calls.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StatusBackCoroutine(this.activity, null));
    }

    @DebugMetadata(c = "com.calnelin.fastspeed.servers.view.StatusActivity$pageCreate$2$handleOnBackPressed$1", f = "StatusActivity.kt", l = {}, m = "invokeSuspend")
    public static final class StatusBackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        public final StatusActivity activity;

        public StatusBackCoroutine(StatusActivity statusActivity, Continuation<? super StatusBackCoroutine> completion) {
            super(2, (Continuation) completion);
            this.activity = statusActivity;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new StatusBackCoroutine(this.activity, (Continuation) completion);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            Continuation<? super StatusBackCoroutine> completion = (Continuation) obj2;
            Unit unit = Unit.INSTANCE;
            // invoke runs a new instance synchronously and ignores the scope argument.
            new StatusBackCoroutine(this.activity, completion).invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            // A no-op for the Unit argument; it only rethrows a failure result.
            ResultKt.throwOnFailure(obj);
            NativeAdManager.INSTANCE.showOrReserve("ttokReturn", this.activity, new StatusExitAction(this.activity));
            return Unit.INSTANCE;
        }

        // Exit step: navigation comes before finish, so MainActivity is started while this
        // activity is still alive.
        public static final class StatusExitAction extends Lambda implements Function0 {
            public final StatusActivity activity;

            public StatusExitAction(StatusActivity statusActivity) {
                super(0);
                this.activity = statusActivity;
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
