// Stand-in for ObjectBox's store, in memory: keeps the rows that Cursor.collect313311 writes, by
// entity, each row as its property values by property id.
package io.objectbox;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class BoxStore {
    final Map<Object, TreeMap<Long, Map<Integer, Object>>> tables = new HashMap<>();

    public Transaction beginTx() {
        return new Transaction();
    }

    /** The rows of one entity, by id. */
    public Map<Long, Map<Integer, Object>> rows(Object entityInfo) {
        return tables.computeIfAbsent(entityInfo, info -> new TreeMap<>());
    }
}
