/*
 * Wraps one key and value from a persistent hash map builder's entry iteration as a mutable entry.
 * Setting the value updates the local copy and writes the new value back through the parent
 * iterator.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package collections.persistent

import kotlinx.collections.immutable.implementations.immutableMap.MapEntry
import kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilderEntriesIterator

internal class PersistentMapEntry<K, V>(
    val parentIterator: PersistentHashMapBuilderEntriesIterator<K, V>,
    key: K,
    value: V
) : MapEntry<K, V>(key, value), MutableMap.MutableEntry<K, V> {

    override var value: V = value

    override fun setValue(newValue: V): V {
        val oldValue = value
        value = newValue
        parentIterator.setValue(key, newValue)
        return oldValue
    }
}
