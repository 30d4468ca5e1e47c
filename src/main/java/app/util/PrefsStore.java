package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.nortaza.caizhantong.base.BaseApplication;

/**
 * The app's key-value store: one SharedPreferences file read through the Application context.
 * Missing keys read as "" (strings), -1 (ints), 0 (longs) and false (booleans).
 */
public final class PrefsStore {
    private static final String FILE = "caizhantong_prefs";

    /** Opened when the class loads, which is after BaseApplication.onCreate has set mContext. */
    public static final SharedPreferences prefs =
            BaseApplication.mContext.getSharedPreferences(FILE, Context.MODE_PRIVATE);

    private PrefsStore() {
    }

    public static String getString(String key) {
        String value = prefs.getString(key, "");
        return value == null ? "" : value;
    }

    public static String get(String key) {
        return getString(key);
    }

    public static int getInt(String key) {
        return prefs.getInt(key, -1);
    }

    public static int readInt(String key) {
        return getInt(key);
    }

    public static long getLong(String key) {
        return prefs.getLong(key, 0L);
    }

    public static boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    /** Stores value under key with the SharedPreferences type of its class. */
    public static void put(Object value, String key) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? "" : value.toString());
        }
        editor.apply();
    }

    public static void putString(String value, String key) {
        put(value, key);
    }

    public static void putInt(int value, String key) {
        put(value, key);
    }

    public static void putLong(long value, String key) {
        put(value, key);
    }

    public static void saveLong(long value, String key) {
        put(value, key);
    }
}
