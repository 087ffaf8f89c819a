// Stand-in for the outside library's flags builder, declared for app/core's fragments.
package app.core;

import java.util.BitSet;

public final class FlagsBuilder {
    private final BitSet flags = new BitSet();

    public FlagsBuilder add(int flag) {
        flags.set(flag);
        return this;
    }

    public Flags build() {
        return new Flags((BitSet) flags.clone());
    }
}
