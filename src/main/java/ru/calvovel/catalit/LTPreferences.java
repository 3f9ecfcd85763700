/*
 * Wraps one private SharedPreferences file. Every write or remove commits at once through a single
 * editor shared by all methods, and reads go straight to the preferences.
 */
package ru.calvovel.catalit;

import android.content.Context;
import android.content.SharedPreferences;

public class LTPreferences {

    private static final String PREF_NAME = "LTPreferences";
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    LTPreferences(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        prefs = context.getSharedPreferences(PREF_NAME, 0);
        editor = prefs.edit();
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
        // commit writes synchronously on the calling thread, and its boolean result is dropped.
        editor.commit();
    }

    public void putLong(String key, long value) {
        editor.putLong(key, value);
        editor.commit();
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    public String getString(String key, String defaultVal) {
        return prefs.getString(key, defaultVal);
    }

    /**
     * The boxed default is unboxed on the call, so passing null throws NullPointerException.
     */
    public long getLong(String key, Long defaultVal) {
        return prefs.getLong(key, defaultVal);
    }

    public int getInt(String key, int defaultVal) {
        return prefs.getInt(key, defaultVal);
    }

    /**
     * As with getLong, a null default throws NullPointerException when unboxed.
     */
    public boolean getBoolean(String key, Boolean defaultVal) {
        return prefs.getBoolean(key, defaultVal);
    }

    public void remove(String key) {
        editor.remove(key);
        editor.commit();
    }
}
