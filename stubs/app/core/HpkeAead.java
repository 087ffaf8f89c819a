// Stand-in for the outside library's HPKE AEAD, declared for app/core's fragments.
package app.core;

public final class HpkeAead {
    public final int id;

    public HpkeAead(int id) {
        this.id = id;
    }
}
