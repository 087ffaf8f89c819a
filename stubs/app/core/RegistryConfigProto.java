// Stand-in for the outside library's registry config message, declared for app/core's fragments.
package app.core;

public final class RegistryConfigProto {
    private static final RegistryConfigProto DEFAULT = new RegistryConfigProto();

    private RegistryConfigProto() {
    }

    public static RegistryConfigProto getDefaultInstance() {
        return DEFAULT;
    }
}
