// Stand-in for the VPN core's service states (ordinals 0..4, as the screens read them).
package service;

public enum ServiceState {
    Idle, Connecting, Connected, Stopping, Stopped
}
