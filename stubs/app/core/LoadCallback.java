// Stand-in for the outside library's load callback, declared for app/core's fragments.
package app.core;

public interface LoadCallback {
    void onSuccess();

    void onFailure(LoadError error);
}
