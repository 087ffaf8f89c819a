// Stand-in for the outside library's raw key message, declared for app/core's fragments.
package app.core;

public final class KeyProto implements ProtoMessage {
    private final KeyBytes keyValue;

    public KeyProto(KeyBytes keyValue) {
        this.keyValue = keyValue;
    }

    public KeyBytes getKeyValue() {
        return keyValue;
    }
}
