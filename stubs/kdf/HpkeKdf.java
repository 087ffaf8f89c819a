// Stand-in for the outside library's HPKE KDF, declared for app/core's fragments.
package kdf;

public final class HpkeKdf {
    public final int id;

    public HpkeKdf(int id) {
        this.id = id;
    }
}
