// Stand-in for the outside library's immutable flag set, declared for app/core's fragments.
package app.core;

import java.util.BitSet;

public final class Flags {
    private final BitSet flags;

    Flags(BitSet flags) {
        this.flags = flags;
    }

    public boolean contains(int flag) {
        return flags.get(flag);
    }
}
