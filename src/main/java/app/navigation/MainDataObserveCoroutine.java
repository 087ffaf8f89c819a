/*
 * Coroutine body run when a non-null tunnel arrives on the main screen. It binds the repository's
 * current selected tunnel and flags a connect as pending. It then sets
 * TunnelApplication.processCounter to 10 and launches the VPN permission request. The body has no
 * suspension points, so invoke runs it to the end at once and returns Unit.
 */
package app.navigation;

import com.calnelin.fastspeed.servers.TunnelApplication;
import com.calnelin.fastspeed.servers.data.entity.TunnelBean;
import com.calnelin.fastspeed.servers.view.MainActivity;

import app.ads.TunnelRepository;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.calnelin.fastspeed.servers.view.MainActivity$dataObserve$2$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class MainDataObserveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public MainDataObserveCoroutine(MainActivity mainActivity, Continuation<? super MainDataObserveCoroutine> completion) {
        // Arity 2 matches the (scope, continuation) pair that launch passes in.
        super(2, (Continuation) completion);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new MainDataObserveCoroutine(this.activity, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation<? super MainDataObserveCoroutine> completion = (Continuation) obj2;
        Unit unit = Unit.INSTANCE;
        // A fresh instance is built per call and run synchronously; the first argument, the
        // coroutine scope, is ignored.
        new MainDataObserveCoroutine(this.activity, completion).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Rereads the repository rather than using the value the observer received, so this can be
        // null if the selection was cleared in between.
        TunnelBean tunnelBean = TunnelRepository.selectedTunnelLive.getValue();
        this.activity.getBinding().setTunnel(tunnelBean);
        MainActivity mainActivity = this.activity;
        // Set before the permission launch, so the flag is already true whenever the launcher's
        // result is delivered.
        mainActivity.pendingConnect = true;
        TunnelApplication.processCounter = 10;
        // The permission contract here takes no input, so null is passed.
        mainActivity.vpnPermissionLauncher.launch(null);
        return Unit.INSTANCE;
    }
}
