// Stand-in for the outside library's web view controller, declared for app/core's fragments.
package app.core;

public interface WebViewController {
    void setPayload(Object payload);
}
