/*
 * Checks two PrimitiveFactory variants. Variant 0 builds a KeyPrimitive whose key equals the
 * proto's bytes, and variant 1 refuses an HPKE public key of zero bytes with a fixed
 * IllegalArgumentException message.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class PrimitiveFactoryTest {
    @Test
    public void variantZeroBuildsFromKeyBytes() throws Exception {
        byte[] key = {1, 2, 3, 4};
        Object built = new PrimitiveFactory(KeyPrimitive.class, 0).create(new KeyProto(new KeyBytes(key)));
        // assertArrayEquals compares contents, so this holds whether or not the factory copies the
        // bytes.
        assertArrayEquals(key, ((KeyPrimitive) built).key);
    }

    @Test
    public void emptyHpkePublicKeyIsRejected() {
        HpkePublicKeyProto empty = new HpkePublicKeyProto(new HpkeParamsProto(0x20, 1, 1), new KeyBytes(new byte[0]));
        PrimitiveFactory factory = new PrimitiveFactory(HpkeEncryptor.class, 1);
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> factory.create(empty));
        assertEquals("HpkePublicKey.public_key is empty.", e.getMessage());
    }
}
