/*
 * Adds the key to the store's shared key set under the store's mutex, emitting a new set only when
 * the key is absent.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.sync.withLock

internal class AddKeyToSharedSetJob(private val store: ElementRegistryImpl, private val key: String) {

    suspend fun run() {
        store.mutex.withLock {
            if (store.keys.value.contains(key).not()) {
                store.keys.emit(store.keys.value + key)
            }
        }
    }
}
