// Stand-in for the VPN core's service connection, in process (Robolectric binds no service by
// itself): relays the tunnel's states and measured stats to the screens that are connected.
package connection;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.calnelin.fastspeed.servers.data.entity.TunnelBean;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import app.ads.TunnelRepository;
import model.TestResult;
import service.ServiceState;

public final class ServiceConnector {
    public interface Callback {
        void onStateChanged(ServiceState state, String message);

        void onStatsUpdated(TestResult stats);

        void onStatsSaved();

        void onServiceConnected(ConnectionService service);

        void onServiceDisconnected();

        void onBinderDied();
    }

    static final ConnectionService service = new ConnectionService();
    static final List<ServiceConnector> connectors = new ArrayList<>();

    final boolean listenForDeath;
    final Handler handler = new Handler(Looper.getMainLooper());
    Callback callback;
    private long interval;
    private long lastPing = -1;

    public ServiceConnector(boolean listenForDeath) {
        this.listenForDeath = listenForDeath;
    }

    /** From now on the callback gets every state; it first gets the service with the current one. */
    public void connect(Activity activity, Callback callback) {
        this.callback = callback;
        connectors.add(this);
        handler.post(() -> {
            if (this.callback == callback) callback.onServiceConnected(service);
        });
    }

    public void disconnect(Activity activity) {
        connectors.remove(this);
        handler.removeCallbacksAndMessages(null);
        callback = null;
    }

    /** The tunnel is now in this state: tells every connected callback. */
    public static void publish(ServiceState state) {
        service.state = state.ordinal();
        for (ServiceConnector connector : new ArrayList<>(connectors)) {
            connector.callback.onStateChanged(state, null);
        }
    }

    /** Sends stats every ms milliseconds while connected; 0 stops them. */
    public void setUpdateInterval(long ms) {
        interval = ms;
        handler.removeCallbacks(measure);
        if (ms > 0) handler.postDelayed(measure, ms);
    }

    // Ping: the round trip of a TCP connect to this machine at the selected server's first port,
    // refused or not. Jitter: how far it moved from the last ping.
    private final Runnable measure = new Runnable() {
        @Override
        public void run() {
            if (callback == null || interval <= 0) return;
            TunnelBean tunnel = TunnelRepository.selectedTunnelLive.getValue();
            long start = System.nanoTime();
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress("127.0.0.1", tunnel == null ? 0 : tunnel.getPortS()), 1000);
            } catch (IOException refused) {
                // a refused connect has made its round trip too
            }
            long ping = (System.nanoTime() - start) / 1_000_000;
            long jitter = lastPing < 0 ? 0 : Math.abs(ping - lastPing);
            lastPing = ping;
            callback.onStatsUpdated(new TestResult(ping, jitter));
            handler.postDelayed(this, interval);
        }
    };
}
