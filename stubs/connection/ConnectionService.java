// Stand-in for the VPN core's service: holds the tunnel's current state.
package connection;

import service.ServiceState;

public final class ConnectionService {
    int state = ServiceState.Idle.ordinal();

    /** The ordinal of the current ServiceState. */
    public int getState() {
        return state;
    }
}
