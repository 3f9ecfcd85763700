/*
 * Property delegate that keeps a serializable value in a SavedStateHandle. The first read decodes
 * a stored Bundle with the serializer or calls initializer when none is stored. The first access
 * of either kind registers the delegate as the handle's saved state provider under the property
 * key, so saveState later encodes the current value back into a Bundle.
 */
package ui.savedstate

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.serialization.SavedStateConfiguration
import androidx.savedstate.serialization.decodeFromSavedState
import androidx.savedstate.serialization.encodeToSavedState
import kotlinx.serialization.KSerializer
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class SavedStateDelegate<T>(
    private val handle: SavedStateHandle,
    private val serializer: KSerializer<T>,
    private val key: String?,
    private val configuration: SavedStateConfiguration,
    private val initializer: () -> T
) : ReadWriteProperty<Any?, T>, SavedStateRegistry.SavedStateProvider {

    /**
     * Holds the Uninitialized marker until the first get or set; it is typed Any? so the marker
     * and T values can share one field.
     */
    private var value: Any? = Uninitialized

    // Marks a value that has been neither read nor written yet
    private object Uninitialized

    private fun keyFor(thisRef: Any?, property: KProperty<*>): String {
        // An explicit key wins. Otherwise the key is the owner's canonical class name, a dot and
        // the property name, e.g. com.example.Foo.count, or just count when there is no owner.
        return key ?: buildString {
            if (thisRef != null) {
                append(thisRef::class.java.canonicalName).append('.')
            }
            append(property.name)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (value === Uninitialized) {
            val key = keyFor(thisRef, property)

            // Registration happens before the read, so later saves include this value.
            handle.setSavedStateProvider(key, this)

            val bundle = handle.get<Bundle>(key)
            value = if (bundle == null) {
                initializer()
            } else {
                decodeFromSavedState(
                    deserializer = serializer,
                    savedState = bundle,
                    configuration = configuration
                )
            }
        }

        return value as T
    }

    override fun saveState(): Bundle {
        @Suppress("UNCHECKED_CAST")
        return if (value === Uninitialized)
            // A property that was never read or written saves an empty Bundle.
            bundleOf()
        else
            encodeToSavedState(
                serializer = serializer,
                value = value as T,
                configuration = configuration
            )
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // A write before any read never decodes the stored Bundle, so the written value replaces
        // any restored one.
        if (this.value === Uninitialized) {
            val key = keyFor(thisRef, property)
            handle.setSavedStateProvider(key, this)
        }
        this.value = value
    }
}
