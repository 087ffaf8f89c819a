// Stand-in for the outside library's database task, declared for app/core's fragments.
package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class DatabaseTask implements Runnable {
    private final SQLiteDatabase database;
    private final String sql;
    private final ResultSink sink;

    // kind 0, the only kind app/core passes, runs sql as a query and hands the sink its row count.
    public DatabaseTask(SQLiteDatabase database, String sql, ResultSink sink, int kind) {
        this.database = database;
        this.sql = sql;
        this.sink = sink;
    }

    @Override
    public void run() {
        try (Cursor cursor = database.rawQuery(sql, null)) {
            sink.onResult(cursor.getCount());
        }
    }
}
