// Stand-in for the outside library's load-result listener, declared for app/core's fragments.
package app.core;

public interface LoadResultListener {
    void onLoadResult(boolean loaded);
}
