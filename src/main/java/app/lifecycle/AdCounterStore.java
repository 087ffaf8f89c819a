package app.lifecycle;

import android.content.Context;
import android.content.SharedPreferences;

import com.calnelin.fastspeed.servers.TunnelApplication;

/**
 * Flash and drop counters per key, kept in the "tikt_ad" preferences.
 *
 * Keys are stored as:
 *   key_flash              — flash count for the key
 *   key_drop               — drop count for the key
 *   TOTAL_TTOK_flash       — flash count over all keys
 *   TOTAL_TTOK_drop        — drop count over all keys
 *
 * Reads return `null` when the application context isn't available.
 */
public final class AdCounterStore {

    /**
     * Returns null while TunnelApplication.instance is unset; every reader and writer here then
     * yields a null count or skips the write.
     */
    public static SharedPreferences getAdPreferences() {
        Context ctx = TunnelApplication.instance;
        return ctx != null ? ctx.getSharedPreferences("tikt_ad", Context.MODE_PRIVATE) : null;
    }

    public static Integer readCount(String key) {
        SharedPreferences prefs = getAdPreferences();
        // A key that was never written reads as 0.
        return prefs != null ? prefs.getInt(key, 0) : null;
    }

    public static void writeCount(String key, int value) {
        SharedPreferences prefs = getAdPreferences();
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            if (editor != null) {
                SharedPreferences.Editor updated = editor.putInt(key, value);
                // commit() writes synchronously, so the next readCount sees the new value.
                if (updated != null) updated.commit();
            }
        }
    }

    public static Integer getFlashCount(String y2Type) {
        return readCount(y2Type + "_flash");
    }

    public static Integer getDropCount(String y2Type) {
        return readCount(y2Type + "_drop");
    }

    /**
     * Bumps the per-key count, then the shared total. For example, x_flash 2 and TOTAL_TTOK_flash
     * 5 become 3 and 6. Passing "TOTAL_TTOK" as the key bumps the total twice.
     */
    public static void incrementFlashCount(String y2Type) {
        String cumulative = y2Type + "_flash";
        Integer current = getFlashCount(y2Type);
        writeCount(cumulative, current + 1);

        // also update the TOTAL_TTOK counterpart
        String cumulativeTotal = "TOTAL_TTOK_flash";
        Integer totalCount = getFlashCount("TOTAL_TTOK");
        writeCount(cumulativeTotal, totalCount + 1);
    }

    public static void incrementDropCount(String y2Type) {
        String cumulative = y2Type + "_drop";
        Integer current = getDropCount(y2Type);
        writeCount(cumulative, current + 1);

        String cumulativeTotal = "TOTAL_TTOK_drop";
        Integer totalCount = getDropCount("TOTAL_TTOK");
        writeCount(cumulativeTotal, totalCount + 1);
    }
}
