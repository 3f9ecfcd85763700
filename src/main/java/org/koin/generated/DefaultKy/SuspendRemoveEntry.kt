/*
 * Removes the key's entry from the store's map, then reports the removal to the store's RAM
 * storage through updateEntry(key, false).
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope

internal class SuspendRemoveEntry(
    private val store: EntryStore,
    private val key: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        store.entries.remove(key)
        (store.ramStorage as ElementRegistryImpl).updateEntry(key, false)
    }
}
