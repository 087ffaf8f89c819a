/*
 * Writes CacheTable objects through ObjectBox's native cursor, mapping each field to its property
 * id. put hands the id, value, time and times to one collect call, then writes the returned id
 * back into the entity. So a new entity saved with id 0 carries its assigned id afterwards.
 */
package com.calnelin.fastspeed.servers.database;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.Objects;

public final class CacheTableCursor extends Cursor<CacheTable> {
    // Property ids of value, time and times.
    public static final int VALUE_ID = 1;
    public static final int TIME_ID = 2;
    public static final int TIMES_ID = 3;
    public static final CacheTableEntityInfo.IdProperty ID_PROPERTY = CacheTableEntityInfo.ID_PROPERTY_INSTANCE;

    public static final class Companion {
    }

    public CacheTableCursor(Transaction transaction, long cursor, BoxStore boxStore) {
        super(transaction, cursor, CacheTableEntityInfo.ENTITY_INFO_INSTANCE, boxStore);
    }

    @Override // io.objectbox.Cursor
    public final long getId(CacheTable cacheTable) {
        Objects.requireNonNull(ID_PROPERTY);
        return cacheTable.getId();
    }

    @Override // io.objectbox.Cursor
    public final long put(CacheTable cacheTable) {
        String value = cacheTable.getValue();
        // A null value is sent with property id 0, the same 0 given to every unused slot of the
        // call, so no string is written for it.
        int valueId = value != null ? VALUE_ID : 0;
        long id = Cursor.collect313311(this.cursor, cacheTable.getId(), 3, valueId, value, 0, null, 0, null, 0, null, TIME_ID, cacheTable.getTime(), TIMES_ID, cacheTable.getTimes(), 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0d);
        cacheTable.setId(id);
        return id;
    }
}
