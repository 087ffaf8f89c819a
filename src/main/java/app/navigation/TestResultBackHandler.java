/*
 * Handles back presses on the test result screen. Each press launches a coroutine in the
 * activity's lifecycle scope that calls NativeAdManager.showOrReserve with the "ttokReturn" key
 * and an exit action. The exit action opens MainActivity and then finishes TestResultActivity.
 * Leaving the screen therefore depends on the ad manager invoking it. Because the callback starts
 * enabled, the default back handling is replaced while it stays enabled.
 */
package app.navigation;

import androidx.activity.OnBackPressedCallback;

import com.calnelin.fastspeed.servers.view.MainActivity;
import com.calnelin.fastspeed.servers.view.TestResultActivity;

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

public final class TestResultBackHandler extends OnBackPressedCallback {
    public final TestResultActivity activity;

    public TestResultBackHandler(TestResultActivity testResultActivity) {
        // Enabled from the start, so back presses reach handleOnBackPressed instead of the default
        // finish.
        super(true);
        this.activity = testResultActivity;
    }

    @Override
    public final void handleOnBackPressed() {
        // A new coroutine per press; several quick presses each call showOrReserve.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TestResultBackCoroutine(this.activity, null));
    }

    @DebugMetadata(c = "com.calnelin.fastspeed.servers.view.TestResultActivity$pageCreate$1$handleOnBackPressed$1", f = "TestResultActivity.kt", l = {}, m = "invokeSuspend")
    public static final class TestResultBackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        public final TestResultActivity activity;

        public TestResultBackCoroutine(TestResultActivity testResultActivity, Continuation<? super TestResultBackCoroutine> completion) {
            super(2, (Continuation) completion);
            this.activity = testResultActivity;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new TestResultBackCoroutine(this.activity, (Continuation) completion);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            Continuation<? super TestResultBackCoroutine> completion = (Continuation) obj2;
            Unit unit = Unit.INSTANCE;
            // Runs a fresh instance at once; the scope argument is unused.
            new TestResultBackCoroutine(this.activity, completion).invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            // Rethrows only if the incoming result is a failure, never for the Unit passed by
            // invoke.
            ResultKt.throwOnFailure(obj);
            NativeAdManager.INSTANCE.showOrReserve("ttokReturn", this.activity, new TestResultExitAction(this.activity));
            return Unit.INSTANCE;
        }

        // Exit step run by the ad manager; it opens MainActivity before finishing, so the new
        // screen is started from a live activity.
        public static final class TestResultExitAction extends Lambda implements Function0 {
            public final TestResultActivity activity;

            public TestResultExitAction(TestResultActivity testResultActivity) {
                super(0);
                this.activity = testResultActivity;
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
