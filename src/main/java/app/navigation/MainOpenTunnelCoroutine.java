/*
 * Runs from the main screen when the tunnel list is requested. It passes the "ttokInto" ad key,
 * the activity and a follow-up action to NativeAdManager.showOrReserve. The follow-up is the only
 * code that opens TunnelsActivity, so navigation happens only if the ad manager invokes it. The
 * body never suspends, so invoke builds a fresh instance and runs it at once.
 */
package app.navigation;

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

@DebugMetadata(c = "com.calnelin.fastspeed.servers.view.MainActivity$openTunnel$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class MainOpenTunnelCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public MainOpenTunnelCoroutine(MainActivity mainActivity, Continuation<? super MainOpenTunnelCoroutine> completion) {
        super(2, (Continuation) completion);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new MainOpenTunnelCoroutine(this.activity, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation<? super MainOpenTunnelCoroutine> completion = (Continuation) obj2;
        Unit unit = Unit.INSTANCE;
        new MainOpenTunnelCoroutine(this.activity, completion).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // With the Unit that invoke passes, this never throws; it rethrows only when the incoming
        // result holds a failure.
        ResultKt.throwOnFailure(obj);
        NativeAdManager.INSTANCE.showOrReserve("ttokInto", this.activity, new MainOpenTunnelAction(this.activity));
        return Unit.INSTANCE;
    }
// Deferred navigation step that keeps the activity so it can open TunnelsActivity whenever the ad
// manager calls it.
public static final class MainOpenTunnelAction extends Lambda implements Function0 {
        public final MainActivity activity;

        public MainOpenTunnelAction(MainActivity mainActivity) {
            super(0);
            this.activity = mainActivity;
        }
@Override
        public final Object invoke() {
            this.activity.navigateTo(TunnelsActivity.class);
            return Unit.INSTANCE;
        }
    }
}
