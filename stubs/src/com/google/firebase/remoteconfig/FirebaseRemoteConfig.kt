// Stand-in for Firebase Remote Config (firebase-config is not served): the members that the app
// calls. It holds defaults and activated values on the device; with no config server here, a fetch
// brings no values, so activated values stay empty and reads fall back to the defaults.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    private val defaults = mutableMapOf<String, String>()
    private var fetched = emptyMap<String, String>()
    private var activated = emptyMap<String, String>()
    private var settings = FirebaseRemoteConfigSettings.Builder().build()
    private val listeners = mutableListOf<ConfigUpdateListener>()

    val info = FirebaseRemoteConfigInfo()

    val all: Map<String, FirebaseRemoteConfigValue>
        @Synchronized get() = (defaults.keys + activated.keys).associateWith { getValue(it) }

    @Synchronized
    fun getValue(key: String): FirebaseRemoteConfigValue = when (key) {
        in activated -> FirebaseRemoteConfigValue(activated.getValue(key), VALUE_SOURCE_REMOTE)
        in defaults -> FirebaseRemoteConfigValue(defaults.getValue(key), VALUE_SOURCE_DEFAULT)
        else -> FirebaseRemoteConfigValue(DEFAULT_VALUE_FOR_STRING, VALUE_SOURCE_STATIC)
    }

    fun getString(key: String): String = getValue(key).asString()

    fun getBoolean(key: String): Boolean = getValue(key).asBoolean()

    fun getLong(key: String): Long = getValue(key).asLong()

    fun getDouble(key: String): Double = getValue(key).asDouble()

    @Synchronized
    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        this.defaults.clear()
        defaults.forEach { (key, value) -> this.defaults[key] = value.toString() }
        return Tasks.forResult(null)
    }

    @Synchronized
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /** Fetches from the config server; none can be reached here, so nothing new is fetched. */
    @Synchronized
    fun fetch(): Task<Void?> {
        info.lastFetchStatus = LAST_FETCH_STATUS_FAILURE
        return Tasks.forException(FirebaseRemoteConfigException("No Remote Config server is reachable"))
    }

    /** Makes the last fetched values the active ones; true when that changed them. */
    @Synchronized
    fun activate(): Task<Boolean> {
        val changed = fetched != activated
        activated = fetched
        return Tasks.forResult(changed)
    }

    fun fetchAndActivate(): Task<Boolean> {
        val fetch = fetch()
        return if (fetch.isSuccessful) activate() else Tasks.forException(fetch.exception!!)
    }

    @Synchronized
    fun addOnConfigUpdateListener(listener: ConfigUpdateListener): ConfigUpdateListenerRegistration {
        listeners.add(listener)
        return ConfigUpdateListenerRegistration { synchronized(this) { listeners.remove(listener) } }
    }

    companion object {
        const val VALUE_SOURCE_STATIC = 0
        const val VALUE_SOURCE_DEFAULT = 1
        const val VALUE_SOURCE_REMOTE = 2
        const val LAST_FETCH_STATUS_SUCCESS = -1
        const val LAST_FETCH_STATUS_NO_FETCH_YET = 0
        const val LAST_FETCH_STATUS_FAILURE = 1
        const val DEFAULT_VALUE_FOR_STRING = ""

        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}

/** A value with the source it came from: a static default, the app's defaults or the server. */
class FirebaseRemoteConfigValue(private val value: String, val source: Int) {
    fun asString(): String = value

    fun asLong(): Long = value.toLongOrNull() ?: 0L

    fun asDouble(): Double = value.toDoubleOrNull() ?: 0.0

    fun asBoolean(): Boolean = value.toBoolean()
}

class FirebaseRemoteConfigInfo {
    var fetchTimeMillis: Long = -1L
        internal set

    var lastFetchStatus: Int = FirebaseRemoteConfig.LAST_FETCH_STATUS_NO_FETCH_YET
        internal set
}

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        private var minimumFetchIntervalInSeconds = 12 * 60 * 60L

        fun setMinimumFetchIntervalInSeconds(seconds: Long): Builder = apply { minimumFetchIntervalInSeconds = seconds }

        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}

class FirebaseRemoteConfigException(message: String) : Exception(message)

class ConfigUpdate(val updatedKeys: Set<String>)

interface ConfigUpdateListener {
    fun onUpdate(configUpdate: ConfigUpdate)

    fun onError(error: FirebaseRemoteConfigException)
}

fun interface ConfigUpdateListenerRegistration {
    fun remove()
}
