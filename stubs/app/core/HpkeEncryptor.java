// Stand-in for the outside library's HPKE encryptor, declared for app/core's fragments.
package app.core;

import kdf.HpkeKdf;

public final class HpkeEncryptor {
    public final HpkePublicKeyProto key;
    public final HpkeKem kem;
    public final HpkeKdf kdf;
    public final HpkeAead aead;

    public HpkeEncryptor(HpkePublicKeyProto key, HpkeKem kem, HpkeKdf kdf, HpkeAead aead) {
        this.key = key;
        this.kem = kem;
        this.kdf = kdf;
        this.aead = aead;
    }
}
