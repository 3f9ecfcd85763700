/*
 * Backs a property with a SavedStateRegistry entry encoded through kotlinx.serialization. The
 * value field starts as the Uninitialized marker. The first read or write resolves the key and
 * registers this delegate as the state provider. A first read also takes any restored bundle,
 * decoding it or falling back to init.
 */
package app.koin

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.internal.canonicalName
import androidx.savedstate.serialization.SavedStateConfiguration
import androidx.savedstate.serialization.decodeFromSavedState
import androidx.savedstate.serialization.encodeToSavedState
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.serialization.KSerializer

public class SavedStateDelegate<T>(
    private val registry: SavedStateRegistry,
    private val serializer: KSerializer<T>,
    private val key: String?,
    private val configuration: SavedStateConfiguration,
    private val init: () -> T,
) : ReadWriteProperty<Any?, T>, SavedStateRegistry.SavedStateProvider {
    private var value: Any? = Uninitialized

    private fun resolveKey(
        thisRef: Any?,
        property: KProperty<*>,
    ): String = key
        ?: buildString {
            if (thisRef != null) {
                append(thisRef::class.canonicalName)
                append(".")
            }
            append(property.name)
        }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(
        thisRef: Any?,
        property: KProperty<*>,
    ): T {
        if (value == Uninitialized) {
            val key = resolveKey(thisRef, property)
            val restored = with(registry) {
                // The Uninitialized check makes registration happen once per delegate, because the
                // registry rejects a second provider for the same key.
                registerSavedStateProvider(key, this@SavedStateDelegate)
                consumeRestoredStateForKey(key)
            }
            value = if (restored == null) {
                init()
            } else {
                // The cast is needed because decoding requires a non-null type argument.
                decodeFromSavedState(serializer as KSerializer<T & Any>, restored, configuration)
            }
        }
        return value as T
    }

    @Suppress("UNCHECKED_CAST")
    override fun saveState(): Bundle =
        if (value == Uninitialized) {
            // Before any access an empty bundle is saved, so nothing is restored later.
            bundleOf()
        } else {
            encodeToSavedState(serializer, value as T, configuration)
        }

    override fun setValue(
        thisRef: Any?,
        property: KProperty<*>,
        newValue: T,
    ) {
        // A write before any read registers the provider without consuming restored state, so the
        // new value replaces whatever was restored.
        if (value == Uninitialized) {
            val key = resolveKey(thisRef, property)
            registry.registerSavedStateProvider(key, this)
        }
        value = newValue
    }

    // Marks that no value has been read, restored or set yet.
    private object Uninitialized
}
