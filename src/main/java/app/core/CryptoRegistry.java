/*
 * Registers hybrid encryption support when the class is first loaded. It installs the decrypt and
 * encrypt wrappers and registers dependencies. The hybrid and HPKE key managers are added only
 * when FipsPolicy reports no restriction.
 */
package app.core;

import java.security.GeneralSecurityException;

public final class CryptoRegistry {
    @Deprecated
    public static final RegistryConfigProto config;

    static {
        new HybridPublicKeyManager();
        new HybridPrivateKeyManager();
        config = RegistryConfigProto.getDefaultInstance();
        try {
            KeyRegistry.registerWrapper(HybridDecryptWrapper.INSTANCE);
            KeyRegistry.registerWrapper(HybridEncryptWrapper.INSTANCE);
            DependencyConfig.register();
            if (!FipsPolicy.isRestricted()) {
                KeyRegistry.registerKeyManagers(new HybridPrivateKeyManager(), new HybridPublicKeyManager());
                KeyRegistry.registerKeyManagers(new HpkePrivateKeyManager(), new HpkePublicKeyManager());
            }
        } catch (GeneralSecurityException e) {
            // Any GeneralSecurityException fails class initialization, so the class cannot be used
            // afterwards.
            throw new ExceptionInInitializerError(e);
        }
    }
}
