// Stand-in for the outside library's request info type, declared for app/core's fragments.
package app.core;

public final class RequestInfo {
}
