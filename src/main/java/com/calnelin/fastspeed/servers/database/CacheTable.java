/*
 * Declares an ObjectBox entity that stores a string value, a long time and an int times count,
 * keyed by a long id. Equality and hashCode cover all four fields, including id. So a copy taken
 * before put no longer equals the entity once put has written the new id into it. Value and time
 * have no setters, so only times and id can change after construction.
 */
package com.calnelin.fastspeed.servers.database;

import io.objectbox.annotation.Entity;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Entity
public final class CacheTable {
    private long id;

    @Override
    public final String toString() {
        return "CacheTable(value=" + this.value + ", time=" + this.time + ", times=" + this.times + ", id=" + this.id + ')';
    }

    private String value;
    private long time;
    private int times;

    public CacheTable() {
        // Mask 15 sets bits 1, 2, 4 and 8, so every argument is replaced: the null value becomes
        // an empty string, and time, times and id become 0.
        this(null, 0L, 0, 0L, 15, null);
    }

    public CacheTable(String value, long time, int times, long id) {
        this.value = value;
        this.time = time;
        this.times = times;
        this.id = id;
    }

    public final long getId() {
        return this.id;
    }

    public final long getTime() {
        return this.time;
    }

    public final int getTimes() {
        return this.times;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setId(long id) {
        this.id = id;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CacheTable)) {
            return false;
        }
        CacheTable cacheTable = (CacheTable) other;
        if (!Objects.equals(this.value, cacheTable.value)) {
            return false;
        }
        if (this.time != cacheTable.time) {
            return false;
        }
        if (this.times != cacheTable.times) {
            return false;
        }
        return this.id == cacheTable.id;
    }

    public final void setTimes(int times) {
        this.times = times;
    }

    @Override
    public final int hashCode() {
        // Mixes the fields with the usual multiply-by-31 scheme. Each long is folded to an int by
        // XORing its high 32 bits into its low 32 bits, the same folding Long.hashCode uses.
        return (((((this.value.hashCode() * 31) + ((int) (this.time ^ (this.time >>> 32)))) * 31) + this.times) * 31) + ((int) (this.id ^ (this.id >>> 32)));
    }

    // Uses the default for every argument whose bit is set in mask.
    public CacheTable(String value, long time, int times, long id, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : value, (mask & 2) != 0 ? 0L : time, (mask & 4) != 0 ? 0 : times, (mask & 8) != 0 ? 0L : id);
    }
}
