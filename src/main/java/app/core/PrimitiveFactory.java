/*
 * Builds a cryptographic primitive from a key proto, picking the construction by the variant fixed
 * at construction time. Variant 0 builds from the key's raw value bytes. Any other variant builds
 * an HPKE encryptor from a public key and its parameters.
 */
package app.core;

import java.security.GeneralSecurityException;

import hpke.HpkeHelper;
import kdf.HpkeKdf;

public final class PrimitiveFactory extends PrimitiveFactoryBase {
    public final int variant;

    public PrimitiveFactory(Class cls, int i) {
        super(cls);
        this.variant = i;
    }

    @Override
    public final Object create(ProtoMessage keyProto) throws GeneralSecurityException {
        switch (this.variant) {
            case 0:
                return PrimitiveBuilder.fromBytes(((KeyProto) keyProto).getKeyValue().toByteArray()).build();
            default:
                // Any nonzero variant, such as 1 or 7, lands here, so the proto must be an HPKE
                // public key or the cast fails.
                HpkePublicKeyProto key = (HpkePublicKeyProto) keyProto;
                // An empty public key skips construction and ends in the exception below.
                if (!key.getPublicKey().isEmpty()) {
                    HpkeParamsProto params = key.getParams();
                    HpkeKem kem = HpkeHelper.createKem(params);
                    HpkeKdf kdf = HpkeHelper.createKdf(params);
                    // KEM, KDF and AEAD all come from the same params, so the encryptor's suite
                    // follows the key's settings.
                    HpkeAead aead = HpkeHelper.createAead(params);
                    return new HpkeEncryptor(key, kem, kdf, aead);
                }
                throw new IllegalArgumentException("HpkePublicKey.public_key is empty.");
        }
    }
}
