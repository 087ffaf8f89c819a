// Stand-in for the outside library's error logger, declared for app/core's fragments.
package app.core;

import android.util.Log;

public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void error(String message, Throwable error) {
        Log.e("ErrorLogger", message, error);
    }
}
