// Stand-in for the outside library's HPKE private key manager, declared for app/core's fragments.
package app.core;

public final class HpkePrivateKeyManager {
}
