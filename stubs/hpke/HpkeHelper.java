// Stand-in for the outside library's HPKE helper, declared for app/core's fragments.
package hpke;

import app.core.HpkeAead;
import app.core.HpkeKem;
import app.core.HpkeParamsProto;
import kdf.HpkeKdf;

public final class HpkeHelper {
    private HpkeHelper() {
    }

    public static HpkeKem createKem(HpkeParamsProto params) {
        return new HpkeKem(params.kemId);
    }

    public static HpkeKdf createKdf(HpkeParamsProto params) {
        return new HpkeKdf(params.kdfId);
    }

    public static HpkeAead createAead(HpkeParamsProto params) {
        return new HpkeAead(params.aeadId);
    }
}
