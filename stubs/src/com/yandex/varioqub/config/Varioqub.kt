// Stand-in for the Varioqub remote-config SDK (not served): the members that the app calls. It
// keeps the activated flag values on the device; with no config server here a fetch completes with
// no new values, so every read falls back to the caller's default.
package com.yandex.varioqub.config

import android.content.Context
import com.yandex.varioqub.appmetricaadapter.AppMetricaAdapter
import java.util.UUID

object Varioqub {
    private var settings: VarioqubSettings? = null
    private val clientFeatures = mutableMapOf<String, String>()
    private var fetched = emptyMap<String, String>()
    private val activated = mutableMapOf<String, String>()
    private val id: String = UUID.randomUUID().toString()

    /** The activated flags, as the app's AB test provider reads them. */
    val allKeys: Set<String>
        @Synchronized get() = activated.keys.toSet()

    @Synchronized
    fun init(settings: VarioqubSettings, adapter: AppMetricaAdapter, context: Context) {
        this.settings = settings
    }

    @Synchronized
    fun putClientFeature(key: String, value: String) {
        clientFeatures[key] = value
    }

    /** Nothing to fetch from: the fetch succeeds and brings no values. */
    fun fetchConfig(listener: OnFetchCompleteListener) {
        synchronized(this) { fetched = emptyMap() }
        listener.onSuccess()
    }

    /** Makes the fetched values the ones that reads return, then calls [onActivated]. */
    fun activateConfig(onActivated: (() -> Unit)? = null) {
        synchronized(this) {
            activated.clear()
            activated.putAll(fetched)
        }
        onActivated?.invoke()
    }

    fun getInstance(): Varioqub = this

    fun getId(): String = id

    @Synchronized
    fun getValue(key: String): VarioqubValue? = activated[key]?.let(::VarioqubValue)

    /** @throws IllegalArgumentException when the value is there but is not a boolean. */
    fun getBoolean(key: String, default: Boolean): Boolean = getValue(key)?.asBoolean() ?: default

    fun getString(key: String, default: String): String = getValue(key)?.asString() ?: default
}
