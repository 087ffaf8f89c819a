// Stand-in for the VPN core's controller, in process: starting and stopping the tunnel passes its
// states, one message each, to every screen connected through ServiceConnector.
package app.connection;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import connection.ServiceConnector;
import service.ServiceState;

public final class ConnectionController {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /** Posts Connecting, then Connected. */
    public static void startConnection(Context context) {
        handler.post(() -> ServiceConnector.publish(ServiceState.Connecting));
        handler.post(() -> ServiceConnector.publish(ServiceState.Connected));
    }

    /** Posts Stopping, then Stopped. */
    public static void stopConnection() {
        handler.post(() -> ServiceConnector.publish(ServiceState.Stopping));
        handler.post(() -> ServiceConnector.publish(ServiceState.Stopped));
    }
}
