// Stand-in for the outside library's hybrid encrypt wrapper, declared for app/core's fragments.
package app.core;

public final class HybridEncryptWrapper {
    public static final HybridEncryptWrapper INSTANCE = new HybridEncryptWrapper();

    private HybridEncryptWrapper() {
    }
}
