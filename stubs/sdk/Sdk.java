// Stand-in for the Facebook SDK's entry point: the application context and the logging kinds turned on.
package sdk;

import android.app.AppGlobals;
import android.content.Context;

import java.util.EnumSet;

public final class Sdk {
    public static final Sdk INSTANCE = new Sdk();
    public static final EnumSet<EventType> loggingBehaviors = EnumSet.noneOf(EventType.class);

    public static Context getApplicationContext() {
        return AppGlobals.getInitialApplication();
    }

    public static void setLoggingBehavior(EventType type) {
        loggingBehaviors.add(type);
    }
}
