/*
 * Gives an entry of a persistent ordered map whose value lives inside a LinkedValue held by a
 * PersistentHashMapBuilder. Reads go through the current linked value, and setValue replaces it
 * and puts it back under the same key, so the builder and the entry stay in step.
 */
package app.dispatch

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.MapEntry
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilder
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedMap.LinkedValue

internal class PersistentMapEntry<K, V>(backingMap: PersistentHashMapBuilder<K, LinkedValue<V>>, key: K, linkedValue: LinkedValue<V>) : MapEntry<K, V>(key, linkedValue.value), MutableMap.MutableEntry<K, V> {
    val backingMap: MutableMap<K, LinkedValue<V>> = backingMap
    var linkedValue = linkedValue

    /**
     * Read from linkedValue instead of the value given to the superclass, so it reflects later
     * setValue calls.
     */
    override val value: V
        get() = this.linkedValue.value

    // Writes the updated linked value back into the builder so the map sees the change
    override fun setValue(newValue: V): V {
        val oldValue = this.linkedValue.value
        this.linkedValue = this.linkedValue.withValue(newValue)
        this.backingMap.put(key, this.linkedValue);
        // Returns the value from before the change, as MutableEntry.setValue requires.
        return oldValue
    }
}
