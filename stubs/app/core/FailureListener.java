// Stand-in for the outside library's failure listener, declared for app/core's fragments.
package app.core;

public interface FailureListener {
    void onFailure(Object error);
}
