// Stand-in for the outside library's hybrid decrypt wrapper, declared for app/core's fragments.
package app.core;

public final class HybridDecryptWrapper {
    public static final HybridDecryptWrapper INSTANCE = new HybridDecryptWrapper();

    private HybridDecryptWrapper() {
    }
}
