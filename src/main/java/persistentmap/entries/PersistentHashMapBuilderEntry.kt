/*
 * Mutable map entry handed out while iterating a persistent hash map builder; writing its value
 * updates this entry and pushes the change back into the builder through the iterator.
 */
package persistentmap.entries

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.MapEntry
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilderEntriesIterator

internal class PersistentHashMapBuilderEntry<K, V>(
    private val iterator: PersistentHashMapBuilderEntriesIterator<K, V>,
    key: K,
    value: V
) : MapEntry<K, V>(key, value), MutableMap.MutableEntry<K, V> {
    /**
     * Shadows the base value so reads through this entry see the latest setValue.
     */
    private var currentValue: V = value

    override val value: V get() = currentValue

    override fun setValue(newValue: V): V {
        val oldValue = currentValue
        currentValue = newValue
        iterator.setValue(key, newValue)
        // Returns the value held before the write, as MutableEntry requires.
        return oldValue
    }
}
