// Stand-in for the outside library's HPKE params message, declared for app/core's fragments.
package app.core;

public final class HpkeParamsProto {
    public final int kemId;
    public final int kdfId;
    public final int aeadId;

    public HpkeParamsProto(int kemId, int kdfId, int aeadId) {
        this.kemId = kemId;
        this.kdfId = kdfId;
        this.aeadId = aeadId;
    }
}
