// Stand-in for the outside library's HPKE public key message, declared for app/core's fragments.
package app.core;

public final class HpkePublicKeyProto implements ProtoMessage {
    private final HpkeParamsProto params;
    private final KeyBytes publicKey;

    public HpkePublicKeyProto(HpkeParamsProto params, KeyBytes publicKey) {
        this.params = params;
        this.publicKey = publicKey;
    }

    public HpkeParamsProto getParams() {
        return params;
    }

    public KeyBytes getPublicKey() {
        return publicKey;
    }
}
