// Stand-in for the Facebook SDK's feature flags: implicit purchase logging is off.
package flags;

public final class FeatureFlags {
    public static boolean isImplicitPurchaseLoggingEnabled() {
        return false;
    }
}
