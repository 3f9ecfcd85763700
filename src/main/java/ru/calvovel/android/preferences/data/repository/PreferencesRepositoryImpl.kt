/*
 * Implements PreferencesRepository by forwarding each call to one injected LTPreferences with the
 * same key and arguments, adding no logic of its own. Three set getters copy their results, and
 * every other method returns or stores values exactly as LTPreferences handles them.
 */
package ru.calvovel.android.preferences.data.repository

import android.content.SharedPreferences

import ru.calvovel.android.core.preferences.LTPreferences

class PreferencesRepositoryImpl(
    private val ltPreferences: LTPreferences,
) : PreferencesRepository {
    override fun clear() {
        ltPreferences.clear()
    }

    override fun containsKey(key: String) = ltPreferences.containsKey(key)

    override fun getBoolean(key: String, defValue: Boolean) = ltPreferences.getBoolean(key, defValue)

    override fun getFloat(key: String, defValue: Float) = ltPreferences.getFloat(key, defValue)

    override fun getInt(key: String, defValue: Int) = ltPreferences.getInt(key, defValue)

    /**
     * toMutableSet builds a new mutable set from the stored values, so changing the returned set
     * does not alter what LTPreferences returned; the long and string set getters below do the
     * same.
     */
    override fun getIntSet(key: String): MutableSet<Int> = ltPreferences.getIntSet(key).toMutableSet()

    override fun getLong(key: String, defValue: Long) = ltPreferences.getLong(key, defValue)

    /**
     * Unlike the other set getters, this hands back the LinkedHashSet from LTPreferences without
     * copying it here.
     */
    override fun getLongLinkedHashSet(key: String): LinkedHashSet<Long> = ltPreferences.getLongLinkedHashSet(key)

    override fun getLongSet(key: String): MutableSet<Long> = ltPreferences.getLongSet(key).toMutableSet()

    /**
     * The nullable default is passed through unchanged, so a caller may receive null.
     */
    override fun getString(key: String, defValue: String?): String? = ltPreferences.getString(key, defValue)

    override fun getStringSet(key: String): MutableSet<String> = ltPreferences.getStringSet(key).toMutableSet()

    override fun getmPrefs(): SharedPreferences = ltPreferences.getmPrefs()

    override fun putBoolean(key: String, value: Boolean) = ltPreferences.putBoolean(key, value)

    override fun putFloat(key: String, value: Float) = ltPreferences.putFloat(key, value)

    override fun putInt(key: String, value: Int) = ltPreferences.putInt(key, value)

    override fun putIntSet(key: String, values: Set<Int>) = ltPreferences.putIntSet(key, values)

    override fun putLong(key: String, value: Long) = ltPreferences.putLong(key, value)

    /**
     * The caller's LinkedHashSet is passed on as given, so the stored order depends on how
     * LTPreferences writes it.
     */
    override fun putLongLinkedHashSet(key: String, values: LinkedHashSet<Long>) =
        ltPreferences.putLongLinkedHashSet(key, values)

    override fun putLongSet(key: String, values: MutableSet<Long>) = ltPreferences.putLongSet(key, values)

    override fun putString(key: String, value: String) = ltPreferences.putString(key, value)

    override fun putStringSet(key: String, values: Set<String>) = ltPreferences.putStringSet(key, values)

    override fun remove(key: String) = ltPreferences.remove(key)

}
