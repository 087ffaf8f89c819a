// Stand-in for the outside library's result sink, declared for app/core's fragments.
package app.core;

public interface ResultSink {
    void onResult(Object result);
}
