// Stand-in for the outside library's load error, declared for app/core's fragments.
package app.core;

public final class LoadError {
    public final int code;
    public final String message;

    public LoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
