/*
 * Observer for the selected tunnel on the main screen. For each non-null value it launches
 * MainDataObserveCoroutine in the activity's lifecycle scope. That coroutine binds the tunnel and
 * starts the connect flow.
 */
package app.navigation;

import com.calnelin.fastspeed.servers.data.entity.TunnelBean;
import com.calnelin.fastspeed.servers.view.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MainTunnelObserver extends Lambda implements Function1 {
    public final MainActivity activity;

    public MainTunnelObserver(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        TunnelBean tunnelBean = (TunnelBean) obj;
        // A null emission does nothing, so clearing the selection never starts a connect attempt.
        if (tunnelBean != null) {
            // The coroutine rereads the repository instead of taking tunnelBean, and
            // lifecycleScope cancels it if the activity is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainDataObserveCoroutine(this.activity, null));
        }
        return Unit.INSTANCE;
    }
}
