// Stand-in for the outside library's FIPS policy, declared for app/core's fragments.
package app.core;

public final class FipsPolicy {
    private static boolean restricted;

    private FipsPolicy() {
    }

    /** Turns FIPS-only mode on; it stays on for this class loader. */
    public static void restrict() {
        restricted = true;
    }

    public static boolean isRestricted() {
        return restricted;
    }
}
