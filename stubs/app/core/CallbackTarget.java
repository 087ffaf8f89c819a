// Stand-in for the outside library's callback target type, declared for app/core's fragments.
package app.core;

public interface CallbackTarget {
}
