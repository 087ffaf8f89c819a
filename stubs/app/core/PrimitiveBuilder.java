// Stand-in for the outside library's primitive builder, declared for app/core's fragments.
package app.core;

public final class PrimitiveBuilder {
    private final byte[] key;

    private PrimitiveBuilder(byte[] key) {
        this.key = key;
    }

    public static PrimitiveBuilder fromBytes(byte[] key) {
        return new PrimitiveBuilder(key.clone());
    }

    public KeyPrimitive build() {
        return new KeyPrimitive(key.clone());
    }
}
