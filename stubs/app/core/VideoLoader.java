// Stand-in for the outside library's video loader, declared for app/core's fragments.
package app.core;

public final class VideoLoader {
    public final VideoSettings settings;

    public VideoLoader(VideoSettings settings) {
        this.settings = settings;
    }
}
