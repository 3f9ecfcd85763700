/*
 * Wraps Android SharedPreferences in static getters and setters for boolean, int and string
 * values. Each overload without a SharedPreferences argument looks up the default shared
 * preferences for the Context and delegates to the overload that takes one. That overload does the
 * actual read or write. Missing ints and strings get fixed fallbacks, while booleans use the
 * default the caller passes.
 */
package ru.calvovel.android.downloader.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SettingsUtil {
    /**
     * Returned by getInt when the key is absent, so a stored -1 cannot be told apart from no value
     * at all.
     */
    public static final int EMPTY_INT_SETTING = -1;
    /**
     * Fallback for getString when the key is absent, so a missing key never comes back as null.
     */
    public static final String EMPTY_STRING_SETTING = "";

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getBoolean(context, PreferenceManager.getDefaultSharedPreferences(context), key, defaultValue);
    }
    
    public static int getInt(Context context, String key) {
        return getInt(context, PreferenceManager.getDefaultSharedPreferences(context), key);
    }

    public static String getString(Context context, SharedPreferences preferences, String key) {
        return preferences.getString(key, EMPTY_STRING_SETTING);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        putBoolean(context,PreferenceManager.getDefaultSharedPreferences(context), key, value);
    }

    public static void putInt(Context context, String key, int value) {
        putInt(context, PreferenceManager.getDefaultSharedPreferences(context), key, value);
    }

    public static void putString(Context context, String key, String value) {
        putString(context, PreferenceManager.getDefaultSharedPreferences(context), key, value);
    }

    public static String getString(Context context, String key) {
        return getString(context, PreferenceManager.getDefaultSharedPreferences(context), key);
    }

    /**
     * If the key holds a value of another type, SharedPreferences throws ClassCastException rather
     * than returning the default.
     */
    public static boolean getBoolean(Context context, SharedPreferences preferences, String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }
    
    public static int getInt(Context context, SharedPreferences preferences, String key) {
        return preferences.getInt(key, EMPTY_INT_SETTING);
    }

    public static void putBoolean(Context context, SharedPreferences preferences, String key, boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read right afterwards sees the new value, but the write has not necessarily reached
        // disk yet.
        editor.apply();
    }

    public static void putInt(Context context, SharedPreferences preferences, String key, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void putString(Context context, SharedPreferences preferences, String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

}
