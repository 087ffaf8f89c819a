// Stand-in for the outside library's key registry, declared for app/core's fragments.
package app.core;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

public final class KeyRegistry {
    /** Everything registered so far, wrappers and key managers, in registration order. */
    public static final List<Object> registered = new ArrayList<>();

    private KeyRegistry() {
    }

    public static synchronized void registerWrapper(Object wrapper) throws GeneralSecurityException {
        registered.add(wrapper);
    }

    public static synchronized void registerKeyManagers(Object privateManager, Object publicManager)
            throws GeneralSecurityException {
        registered.add(privateManager);
        registered.add(publicManager);
    }
}
