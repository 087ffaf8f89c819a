// Stand-in for the outside library's callback owner type, declared for app/core's fragments.
package app.core;

public interface CallbackOwner {
}
