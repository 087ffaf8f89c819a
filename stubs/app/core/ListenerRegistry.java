// Stand-in for the outside library's listener registry, declared for app/core's fragments.
package app.core;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerRegistry {
    public final CopyOnWriteArraySet<ListenerEntry> listeners = new CopyOnWriteArraySet<>();
    public final IterationCallback iterationCallback;
    public final HandlerHolder handler;

    public ListenerRegistry(HandlerHolder handler, IterationCallback iterationCallback) {
        this.handler = handler;
        this.iterationCallback = iterationCallback;
    }
}
