/*
 * Read-only property delegate for TracerConfiguration that reads its value from an optional
 * Provider on every access and falls back to a fixed default when no provider is given or when its
 * get throws.
 */
package ru.ok.tracer

import javax.inject.Provider
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

@Deprecated("Will be removed")
class ConfigurationProperty<T>(private val provider: Provider<out T>?, private val defaultValue: T) :
    ReadOnlyProperty<TracerConfiguration, T> {
    @Suppress("TooGenericExceptionCaught")
    override fun getValue(thisRef: TracerConfiguration, property: KProperty<*>): T {
        // With no provider, the default is returned without any lookup.
        if (provider == null) {
            return defaultValue
        }
        // A failing provider falls back to the default value
        return try {
            // Nothing is cached, so each property read calls the provider again.
            provider.get()
        } catch (e: Exception) {
            defaultValue
        }
    }
}
