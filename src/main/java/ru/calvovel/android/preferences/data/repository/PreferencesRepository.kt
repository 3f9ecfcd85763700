/*
 * Declares typed reads and writes of key-value preferences for booleans, numbers, strings and
 * sets, plus key checks, removal and clearing. Scalar getters take a default value, and set
 * getters take only a key.
 */
package ru.calvovel.android.preferences.data.repository

import android.content.SharedPreferences

interface PreferencesRepository {
    fun clear()
    fun containsKey(key: String): Boolean
    fun getBoolean(key: String, defValue: Boolean): Boolean
    fun getFloat(key: String, defValue: Float): Float
    fun getInt(key: String, defValue: Int): Int
    fun getIntSet(key: String): MutableSet<Int>
    fun getLong(key: String, defValue: Long): Long
    /**
     * Returns a LinkedHashSet, which iterates in insertion order, unlike the plain MutableSet
     * returned by the other set getters.
     */
    fun getLongLinkedHashSet(key: String): LinkedHashSet<Long>
    fun getLongSet(key: String): MutableSet<Long>
    fun getString(key: String, defValue: String?): String?
    fun getStringSet(key: String): MutableSet<String>
    /**
     * Exposes the underlying SharedPreferences so callers can use its API directly instead of
     * these typed methods.
     */
    fun getmPrefs(): SharedPreferences

    fun putBoolean(key: String, value: Boolean)
    fun putFloat(key: String, value: Float)
    fun putInt(key: String, value: Int)
    fun putIntSet(key: String, values: Set<Int>)
    fun putLong(key: String, value: Long)
    fun putLongLinkedHashSet(key: String, values: LinkedHashSet<Long>)
    fun putLongSet(key: String, values: MutableSet<Long>)
    fun putString(key: String, value: String)
    fun putStringSet(key: String, values: Set<String>)

    fun remove(key: String)
}
