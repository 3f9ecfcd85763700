package ru.calvovel.android.core.preferences

import android.content.Context
import android.content.SharedPreferences
import ru.calvovel.android.core.di.CoreDependencyStorage

/**
 * The app's "LTPreferences" SharedPreferences file behind BaseLTPreferences. Long and int sets are
 * stored as comma-terminated strings, e.g. {3, 15} becomes "3,15,", in the set's iteration order.
 */
class LTPreferences private constructor(private val mPrefs: SharedPreferences) : BaseLTPreferences {

    fun getmPrefs(): SharedPreferences = mPrefs

    override fun getBoolean(key: String, defValue: Boolean): Boolean = mPrefs.getBoolean(key, defValue)

    override fun putBoolean(key: String, value: Boolean) = mPrefs.edit().putBoolean(key, value).apply()

    override fun getLong(key: String, defValue: Long): Long = mPrefs.getLong(key, defValue)

    override fun putLong(key: String, value: Long) = mPrefs.edit().putLong(key, value).apply()

    override fun getString(key: String, defValue: String?): String? = mPrefs.getString(key, defValue)

    override fun putString(key: String, value: String?) = mPrefs.edit().putString(key, value).apply()

    override fun getInt(key: String, defValue: Int): Int = mPrefs.getInt(key, defValue)

    override fun putInt(key: String, value: Int) = mPrefs.edit().putInt(key, value).apply()

    override fun getFloat(key: String, defValue: Float): Float = mPrefs.getFloat(key, defValue)

    override fun putFloat(key: String, value: Float) = mPrefs.edit().putFloat(key, value).apply()

    override fun containsKey(key: String): Boolean = mPrefs.contains(key)

    override fun putStringSet(key: String, values: Set<String>) = mPrefs.edit().putStringSet(key, values).apply()

    override fun getStringSet(key: String): Set<String> = mPrefs.getStringSet(key, null) ?: emptySet()

    override fun putIntSet(key: String, values: Set<Int>) = putJoined(key, values)

    override fun getIntSet(key: String): Set<Int> = split(key).mapTo(HashSet()) { it.toInt() }

    override fun putLongSet(key: String, values: Set<Long>) = putJoined(key, values)

    override fun getLongSet(key: String): Set<Long> = split(key).mapTo(HashSet()) { it.toLong() }

    override fun putLongLinkedHashSet(key: String, values: LinkedHashSet<Long>) = putJoined(key, values)

    override fun getLongLinkedHashSet(key: String): LinkedHashSet<Long> = split(key).mapTo(LinkedHashSet()) { it.toLong() }

    override fun remove(key: String) = mPrefs.edit().remove(key).apply()

    override fun clear() = mPrefs.edit().clear().apply()

    private fun putJoined(key: String, values: Collection<Any>) =
        putString(key, values.joinToString(separator = "") { "$it," })

    private fun split(key: String): List<String> =
        getString(key, null).orEmpty().split(',').filter { it.isNotEmpty() }

    companion object {
        const val PREF_NAME = "LTPreferences"
        const val PREF_BOOKS_ADD_TO_SYNC = "ru.calvovel.android.PREF_BOOKS_ADD_TO_SYNC"
        const val PREF_BOOKS_DELETE_TO_SYNC = "ru.calvovel.android.PREF_BOOKS_DELETE_TO_SYNC"
        const val PREF_SHELVES_ADD_TO_SYNC = "ru.calvovel.android.BookShelvesManager.PREF_SHELVES_ADD_TO_SYNC"
        const val PREF_SHELVES_DELETE_TO_SYNC = "ru.calvovel.android.BookShelvesManager.PREF_SHELVES_DELETE_TO_SYNC"
        const val PREF_SHELVES_BOOK_TO_SYNC = "ru.calvovel.android.BookShelvesManager.PREF_SHELVES_BOOK_TO_SYNC"
        const val PREF_COLLECTION_LAST_REFRESH_TIME_KEY = "ru.calvovel.android.PREF_COLLECTION_LAST_REFRESH_TIME_KEY"
        const val PREF_PENDING_USER_EMAIL = "ru.calvovel.android.PREF_PENDING_USER_EMAIL"

        @Volatile
        private var sInstance: LTPreferences? = null

        @JvmStatic
        fun getInstance(): LTPreferences = sInstance ?: synchronized(this) {
            sInstance ?: LTPreferences(
                CoreDependencyStorage.coreDependency.context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE),
            ).also { sInstance = it }
        }

        @get:JvmName("instance")
        val instance: LTPreferences
            get() = getInstance()
    }
}
