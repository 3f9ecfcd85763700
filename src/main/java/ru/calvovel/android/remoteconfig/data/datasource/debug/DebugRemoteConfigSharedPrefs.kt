/*
 * Stores debug overrides for remote config in a private SharedPreferences file: a boolean flag for
 * whether debugging is on, plus typed values keyed by config name. Writes go through the KTX edit
 * helper, which applies changes asynchronously. Reads go through the reified get extension, which
 * picks the typed getter from the requested type and returns null when the key is missing or holds
 * another type.
 */
package ru.calvovel.android.remoteconfig.data.datasource.debug

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

internal class DebugRemoteConfigSharedPrefs(context: Context) {

    private val sharedPrefs: SharedPreferences

    init {
        sharedPrefs = context.getSharedPreferences(PREF_DEBUG_CONFIG, Context.MODE_PRIVATE)
    }

    fun clear() {
        // This also wipes the debug enabled flag, because the flag lives in the same file.
        sharedPrefs.edit { clear() }
    }

    operator fun contains(key: String): Boolean {
        return sharedPrefs.contains(key)
    }

    fun getBoolean(key: String) : Boolean? {
        return sharedPrefs[key]
    }

    fun getDouble(key: String) : Double?  {
        return sharedPrefs[key]
    }

    fun getLong(key: String) : Long?  {
        return sharedPrefs[key]
    }

    fun getString(key: String) : String? {
        return sharedPrefs[key]
    }

    fun isDebugEnabled(): Boolean {
        // Debugging is off when the flag has never been set.
        return sharedPrefs.getBoolean(DEBUG_ENABLED_FLAG, false)
    }

    fun setDebugEnabled(debugEnabled: Boolean) {
        return sharedPrefs.edit { putBoolean(DEBUG_ENABLED_FLAG, debugEnabled) }
    }

    fun putBoolean(key: String, value: Boolean) {
        sharedPrefs.edit { putBoolean(key, value) }
    }

    fun putString(key: String, value: String) {
        sharedPrefs.edit { putString(key, value) }
    }

    fun putLong(key: String, value: Long) {
        sharedPrefs.edit { putLong(key, value) }
    }

    fun putDouble(key: String, value: Double) {
        // SharedPreferences has no double type, so the value is narrowed to a float. For example,
        // 0.1 reads back as 0.10000000149011612.
        sharedPrefs.edit { putFloat(key, value.toFloat()) }
    }

    companion object {
        private const val DEBUG_ENABLED_FLAG = "isDebugEnabled"
        const val PREF_DEBUG_CONFIG = "debug_remote_config_shared_prefs"
    }
}

// Reads the value stored under key as T; null when the key is absent or holds another type.
// Doubles are stored as floats.
private inline operator fun <reified T : Any> SharedPreferences.get(key: String): T? {
    // Checking presence first keeps the default values below from being mistaken for stored ones.
    if (!contains(key)) {
        return null
    }
    val value: Any? = try {
        when (T::class) {
            String::class -> getString(key, "")
            Boolean::class -> getBoolean(key, false)
            Double::class -> getFloat(key, 0.0f).toDouble()
            Long::class -> getLong(key, 0L)
            Int::class -> getInt(key, 0)
            else -> null
        }
    } catch (e: ClassCastException) {
        null
    }
    // The else branch and a mismatched cast both end as null.
    return value as? T
}
