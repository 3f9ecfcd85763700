/*
 * Wraps one private SharedPreferences file in a single shared instance, with typed getters and
 * setters. Each setter writes through one shared editor and commits at once. Sets of longs are
 * stored as one comma-joined string and parsed back on read.
 */
package ru.calvovel.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.StringTokenizer;

import ru.calvovel.android.LitresApp;

/**
 * Вспомогательный класс для получения данных из настроек приложения
 * <p>
 * Использует SharedPreferences
 */
public class LtPreferences {
    public static final String NOT_FIRST_LAUNCH = "ru.calvovel.android.preferences.NOT_FIRST_LAUNCH";

    /**
     * Created when the class is initialised, so LitresApp.getInstance() must already return a
     * usable context the first time this class is touched.
     */
    private static final LtPreferences sInstance = new LtPreferences();

    private static final String PREF_NAME = "LTPreferences";

    private static final String BIND_PHONE_KEY = "bind_phone_key";

    private LtPreferences() {
        prefs = LitresApp.getInstance().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public static LtPreferences getInstance() {
        return sInstance;
    }

    private SharedPreferences prefs;
    /**
     * One editor is reused by every setter, and each put is followed by commit, which writes to
     * disk synchronously before returning.
     */
    private SharedPreferences.Editor editor;


    public void putString(String key, String value) {
        editor.putString(key, value);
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

    public void putStringSet(String key, Set<String> value) {
        editor.putStringSet(key, value);
        editor.commit();
    }

    public void putLongSet(String key, Set<Long> value) {
        // Each value is followed by a comma, so {3, 15} becomes "3,15," in the set's iteration
        // order, and an empty set stores an empty string.
        StringBuilder longString = new StringBuilder();
        for (Long i : value) {
            longString.append(i);
            longString.append(",");
        }
        editor.putString(key, longString.toString());
        editor.commit();
    }

    public Set<Long> getLongSet(String key) {
        Set<Long> result = new HashSet<>();
        String resultString = prefs.getString(key, "");
        // StringTokenizer skips empty tokens, so the trailing comma adds nothing and "3,15,"
        // yields {3, 15}. A missing key reads as "" and gives an empty set.
        StringTokenizer st = new StringTokenizer(resultString, ",");
        while (st.hasMoreTokens()) {
            result.add(Long.parseLong(st.nextToken()));
        }
        return result;
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public long getLong(String key, Long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public boolean getBoolean(String key, Boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void remove(String key) {
        editor.remove(key);
        editor.commit();
    }

    public SharedPreferences getPrefs() {
        return prefs;
    }

    public Set<String> getStringSet(String key) {
        // When the key is absent, this returns an immutable empty set rather than null.
        return prefs.getStringSet(key, Collections.<String>emptySet());
    }

    public boolean shouldBindPhoneNumber () {
        return false;
    }

}
