// Stand-in for the outside library's listener entry, declared for app/core's fragments.
package app.core;

public final class ListenerEntry {
    public final Object listener;
    public FlagsBuilder flagsBuilder = new FlagsBuilder();
    public boolean needsCallback;
    public boolean released;

    public ListenerEntry(Object listener) {
        this.listener = listener;
    }
}
