/*
 * Checks what loading CryptoRegistry registers. Normally that is two wrappers, four key managers
 * and the dependency config, in that order; once FipsPolicy.restrict has run, it is only the
 * wrappers and the config.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class CryptoRegistryTest {
    @Test
    public void loadingRegistersWrappersConfigAndKeyManagers() throws Exception {
        assertEquals(List.of("HybridDecryptWrapper", "HybridEncryptWrapper", "HybridPrivateKeyManager",
                "HybridPublicKeyManager", "HpkePrivateKeyManager", "HpkePublicKeyManager", "config"), load(false));
    }

    @Test
    public void fipsRestrictionLeavesKeyManagersOut() throws Exception {
        assertEquals(List.of("HybridDecryptWrapper", "HybridEncryptWrapper", "config"), load(true));
    }

    /** Loads CryptoRegistry in a class loader of its own, so its static block runs anew, and lists what it registered. */
    private static List<String> load(boolean restricted) throws Exception {
        URL classes = CryptoRegistry.class.getProtectionDomain().getCodeSource().getLocation();
        // The null parent leaves only the bootstrap loader above this one, so it defines fresh
        // copies of the app classes. That is why everything after this line is reached by
        // reflection through it.
        try (URLClassLoader loader = new URLClassLoader(new URL[] {classes}, null)) {
            if (restricted) {
                // This must run before the next line, because the registrations happen when
                // CryptoRegistry initialises.
                loader.loadClass("app.core.FipsPolicy").getMethod("restrict").invoke(null);
            }
            Class.forName("app.core.CryptoRegistry", true, loader);
            List<String> names = new ArrayList<>();
            for (Object o : (List<?>) loader.loadClass("app.core.KeyRegistry").getField("registered").get(null)) {
                // Simple class names keep the registration order for the comparison.
                names.add(o.getClass().getSimpleName());
            }
            if (loader.loadClass("app.core.DependencyConfig").getField("registered").getBoolean(null)) {
                names.add("config");
            }
            return names;
        }
    }
}
