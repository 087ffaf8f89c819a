// Stand-in for the Facebook SDK's logging levels.
package logging;

public final class Logging {
    public static final Level INSTANCE = new Level();

    public static final class Level {
    }
}
