// Stand-in for the outside library's web view host, declared for app/core's fragments.
package app.core;

public interface WebViewHost {
    WebViewController getController();
}
