// Stand-in for the outside library's HPKE KEM, declared for app/core's fragments.
package app.core;

public final class HpkeKem {
    public final int id;

    public HpkeKem(int id) {
        this.id = id;
    }
}
