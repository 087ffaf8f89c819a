// Stand-in for the outside library's per-listener iteration callback, declared for app/core's fragments.
package app.core;

public interface IterationCallback {
    void invoke(Object listener, Flags flags);
}
