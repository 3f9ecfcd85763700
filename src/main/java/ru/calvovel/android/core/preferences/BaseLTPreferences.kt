/*
 * Declares a key-value preferences contract: typed getters that fall back to a caller-supplied
 * default, matching setters, and set-valued pairs for strings, ints and longs whose getters take
 * no default.
 */
package ru.calvovel.android.core.preferences

interface BaseLTPreferences {

    fun getBoolean(key: String, defValue: Boolean): Boolean

    fun putBoolean(key: String, value: Boolean)

    fun getLong(key: String, defValue: Long): Long

    fun putLong(key: String, value: Long)

    fun getString(key: String, defValue: String?): String?

    fun putString(key: String, value: String?)

    fun getInt(key: String, defValue: Int): Int

    fun putInt(key: String, value: Int)

    fun getFloat(key: String, defValue: Float): Float

    fun putFloat(key: String, value: Float)
    fun containsKey(key: String): Boolean
    fun putStringSet(key: String, values: Set<String>)
    fun getStringSet(key: String): Set<String>

    fun putIntSet(key: String, values: Set<Int>)
    fun getIntSet(key: String): Set<Int>

    fun putLongSet(key : String, values: Set<Long>)

    fun getLongSet(key : String) : Set<Long>

    /**
     * The LinkedHashSet pair lets callers keep the insertion order of the longs, which the plain
     * Set signatures do not promise.
     */
    fun putLongLinkedHashSet(key : String, values : LinkedHashSet<Long>)

    fun getLongLinkedHashSet(key : String) : LinkedHashSet<Long>

    fun remove(key: String)

    fun clear()
}
