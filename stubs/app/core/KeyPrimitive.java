// Stand-in for the outside library's primitive built from raw key bytes, declared for app/core's fragments.
package app.core;

public final class KeyPrimitive {
    public final byte[] key;

    public KeyPrimitive(byte[] key) {
        this.key = key;
    }
}
