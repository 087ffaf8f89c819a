// Stand-in for the Facebook SDK's crash-shield: no logger is turned off, and a failure is logged.
package safety;

import android.util.Log;

public final class PurchaseLogUtil {
    public static boolean isDisabled(Object logger) {
        return false;
    }

    public static void handleThrowable(Throwable throwable, Object logger) {
        Log.e("PurchaseLogUtil", "logging failed", throwable);
    }
}
