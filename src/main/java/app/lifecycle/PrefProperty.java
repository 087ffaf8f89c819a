/*
 * Reads and writes one typed value under a fixed key in the tikt SharedPreferences file. On reads
 * it picks the getter from the runtime type of the default; on writes it picks the putter from the
 * runtime type of the new value. The KProperty arguments are accepted but not used, and the
 * preferences object is fetched lazily on first access through PreferencesProvider.
 */
package app.lifecycle;

import android.content.Context;
import android.content.SharedPreferences;

import com.calnelin.fastspeed.servers.TunnelApplication;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.reflect.KProperty;

/**
 * Tiny delegated-property-style façade over a typed value stored in
 * SharedPreferences.
 */
public final class PrefProperty<T> {
    public final String key;
    public final T defaultValue;
    /**
     * Each instance has its own Lazy, but all of them resolve to the same file. Resolving needs
     * TunnelApplication.instance to be set; otherwise invoke throws NullPointerException.
     */
    public final Lazy preferences = LazyKt.lazy(PreferencesProvider.instance);

    public PrefProperty(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public Object getValue(KProperty property) {
        String k = this.key;
        T def = this.defaultValue;
        SharedPreferences sp = (SharedPreferences) this.preferences.getValue();
        T result;
        // Only Long, String, Integer, Boolean and Float defaults are supported; any other type,
        // such as a Double, throws IllegalArgumentException.
        if (def instanceof Long) {
            result = (T) Long.valueOf(sp.getLong(k, ((Number) def).longValue()));
        } else if (def instanceof String) {
            result = (T) sp.getString(k, (String) def);
        } else if (def instanceof Integer) {
            result = (T) Integer.valueOf(sp.getInt(k, ((Number) def).intValue()));
        } else if (def instanceof Boolean) {
            result = (T) Boolean.valueOf(sp.getBoolean(k, ((Boolean) def).booleanValue()));
        } else if (def instanceof Float) {
            result = (T) Float.valueOf(sp.getFloat(k, ((Number) def).floatValue()));
        } else {
            throw new IllegalArgumentException("type");
        }
        return result;
    }

    public void setValue(KProperty property, Object value) {
        String k = this.key;
        android.content.SharedPreferences.Editor editor = ((SharedPreferences) this.preferences.getValue()).edit();
        android.content.SharedPreferences.Editor edited;
        // The type comes from the value, not the default, so writing an Integer to a property
        // whose default is a Long stores an int, which a later getLong rejects.
        if (value instanceof Long) {
            edited = editor.putLong(k, ((Number) value).longValue());
        } else if (value instanceof String) {
            edited = editor.putString(k, (String) value);
        } else if (value instanceof Integer) {
            edited = editor.putInt(k, ((Number) value).intValue());
        } else if (value instanceof Boolean) {
            edited = editor.putBoolean(k, ((Boolean) value).booleanValue());
        } else if (value instanceof Float) {
            edited = editor.putFloat(k, ((Number) value).floatValue());
        } else {
            throw new IllegalArgumentException("type");
        }
        // apply updates the in-memory map at once and writes to disk in the background, so a
        // getValue that follows sees the new value.
        edited.apply();
    }

    // Lazily supplies TunnelApplication.instance.getSharedPreferences("tikt", MODE_PRIVATE)
    private static final class PreferencesProvider extends Lambda implements Function0 {
        static final PreferencesProvider instance = new PreferencesProvider();

        PreferencesProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            // This is a different file from the tikt_ad file that AdCounterStore uses, so keys in
            // the two stores never collide.
            return TunnelApplication.instance.getSharedPreferences(
                    "tikt", Context.MODE_PRIVATE);
        }
    }
}
