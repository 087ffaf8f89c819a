// Stand-in for the outside library's video loader settings, declared for app/core's fragments.
package app.core;

public final class VideoSettings {
    public final Object payload;

    public VideoSettings(Object payload) {
        this.payload = payload;
    }
}
