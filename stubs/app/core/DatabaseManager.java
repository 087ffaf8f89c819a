// Stand-in for the outside library's database manager, declared for app/core's fragments.
package app.core;

import java.util.concurrent.Executor;

public final class DatabaseManager {
    public final Executor executor;

    public DatabaseManager(Executor executor) {
        this.executor = executor;
    }
}
