/*
 * Runs from the main screen. It passes the "ttokInto" ad key, the activity and a follow-up action
 * to NativeAdManager.showOrReserve, and the follow-up opens ScanActivity. Apart from that ad
 * request, this code stops nothing itself; its only other effect is the navigation once the action
 * is invoked. The body has no suspension points, so invoke creates a new instance and runs it
 * synchronously.
 */
package app.navigation;

import com.calnelin.fastspeed.servers.view.MainActivity;
import com.calnelin.fastspeed.servers.view.ScanActivity;

import app.ads.NativeAdManager;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

@DebugMetadata(c = "com.calnelin.fastspeed.servers.view.MainActivity$stopSvr$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class MainStopServiceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public MainStopServiceCoroutine(MainActivity mainActivity, Continuation<? super MainStopServiceCoroutine> completion) {
        super(2, (Continuation) completion);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new MainStopServiceCoroutine(this.activity, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation<? super MainStopServiceCoroutine> completion = (Continuation) obj2;
        Unit unit = Unit.INSTANCE;
        // The scope argument is dropped; only the continuation goes into the new instance.
        new MainStopServiceCoroutine(this.activity, completion).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A no-op for the Unit passed by invoke; it rethrows only a failure result.
        ResultKt.throwOnFailure(obj);
        NativeAdManager.INSTANCE.showOrReserve("ttokInto", this.activity, new MainStopServiceAction(this.activity));
        return Unit.INSTANCE;
    }
// Follow-up handed to the ad manager; ScanActivity opens only when that manager calls it.
public static final class MainStopServiceAction extends Lambda implements Function0 {
        public final MainActivity activity;

        public MainStopServiceAction(MainActivity mainActivity) {
            super(0);
            this.activity = mainActivity;
        }
@Override
        public final Object invoke() {
            this.activity.navigateTo(ScanActivity.class);
            return Unit.INSTANCE;
        }
    }
}
