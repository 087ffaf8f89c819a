// Stand-in for the outside library's hybrid public key manager, declared for app/core's fragments.
package app.core;

public final class HybridPublicKeyManager {
}
