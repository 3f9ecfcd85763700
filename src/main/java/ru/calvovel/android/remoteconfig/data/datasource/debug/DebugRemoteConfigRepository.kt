/*
 * Wraps DebugRemoteConfigSharedPrefs to expose debug overrides of remote config values: one enable
 * flag plus typed values per key. Each call passes straight through to the preferences store.
 */
package ru.calvovel.android.remoteconfig.data.datasource.debug

internal class DebugRemoteConfigRepository(private val sharedPrefs: DebugRemoteConfigSharedPrefs) {

    fun clear() {
        sharedPrefs.clear()
    }

    /**
     * Lets callers write key in repository. It is true whatever type is stored under the key.
     */
    internal operator fun contains(key: String): Boolean {
        return sharedPrefs.contains(key)
    }

    /**
     * The getters return null both for missing keys and for keys that hold a different type.
     */
    internal fun getBoolean(key: String) : Boolean? {
        return sharedPrefs.getBoolean(key)
    }

    /**
     * Values come back at float precision, because the store writes doubles as floats.
     */
    internal fun getDouble(key: String) : Double?  {
        return sharedPrefs.getDouble(key)
    }

    internal fun getLong(key: String) : Long?  {
        return sharedPrefs.getLong(key)
    }

    internal fun getString(key: String) : String?  {
        return sharedPrefs.getString(key)
    }

    fun isDebugEnabled(): Boolean {
        return sharedPrefs.isDebugEnabled()
    }

    fun putBoolean(key: String, value: Boolean) {
        sharedPrefs.putBoolean(key, value)
    }

    fun putDouble(key: String, value: Double) {
        sharedPrefs.putDouble(key, value)
    }

    fun putLong(key: String, value: Long) {
        sharedPrefs.putLong(key, value)
    }

    fun putString(key: String, value: String) {
        sharedPrefs.putString(key, value)
    }

    fun setDebugEnabled(isEnabled: Boolean) {
        sharedPrefs.setDebugEnabled(isEnabled)
    }
}
