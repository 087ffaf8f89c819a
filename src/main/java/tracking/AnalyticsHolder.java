/*
 * Gets Firebase Analytics for TunnelApplication.instance, which TunnelApplication.onCreate sets,
 * so call it after that.
 */
package tracking;

import com.calnelin.fastspeed.servers.TunnelApplication;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsHolder {
    public static FirebaseAnalytics getAnalytics() {
        return FirebaseAnalytics.getInstance(TunnelApplication.instance);
    }
}
