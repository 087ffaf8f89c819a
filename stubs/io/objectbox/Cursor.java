// Stand-in for ObjectBox's cursor, as the generated CacheTableCursor calls it: collect313311
// writes one row into the in-memory BoxStore, and an id of 0 gets the next free id.
package io.objectbox;

import java.util.HashMap;
import java.util.Map;

public abstract class Cursor<T> {
    static final Map<Long, Map<Long, Map<Integer, Object>>> open = new HashMap<>();
    static long lastHandle;

    protected final long cursor;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.cursor = cursor;
        open.put(cursor, boxStore.rows(entityInfo));
    }

    public abstract long getId(T entity);

    public abstract long put(T entity);

    // Up to 3 strings, 1 byte array, 3 longs, 3 ints, 1 float and 1 double; a property id of 0
    // leaves that slot out.
    protected static long collect313311(long cursor, long keyIfComplete, int flags,
            int idStr1, String valueStr1, int idStr2, String valueStr2, int idStr3, String valueStr3,
            int idBytes1, byte[] valueBytes1,
            int idLong1, long valueLong1, int idLong2, long valueLong2, int idLong3, long valueLong3,
            int idInt1, int valueInt1, int idInt2, int valueInt2, int idInt3, int valueInt3,
            int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        Map<Long, Map<Integer, Object>> rows = open.get(cursor);
        long id = keyIfComplete;
        Map<Integer, Object> row = new HashMap<>();
        Object[] values = {valueStr1, valueStr2, valueStr3, valueBytes1, valueLong1, valueLong2, valueLong3,
                valueInt1, valueInt2, valueInt3, valueFloat1, valueDouble1};
        int[] ids = {idStr1, idStr2, idStr3, idBytes1, idLong1, idLong2, idLong3, idInt1, idInt2, idInt3, idFloat1, idDouble1};
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] != 0) row.put(ids[i], values[i]);
        }
        if (id == 0) {
            id = rows.keySet().stream().mapToLong(Long::longValue).max().orElse(0) + 1;
        }
        rows.put(id, row);
        return id;
    }
}
