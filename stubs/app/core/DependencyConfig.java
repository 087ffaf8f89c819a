// Stand-in for the outside library's dependency config, declared for app/core's fragments.
package app.core;

public final class DependencyConfig {
    public static boolean registered;

    private DependencyConfig() {
    }

    public static void register() {
        registered = true;
    }
}
