/*
 * Removes one link's entry from the shared storage map by copying it, deleting the key and
 * emitting the copy.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.sync.withLock

class RemoveElementLambda(
    private val storage: LinkStorage,
    private val elementLink: String) {
    suspend fun invoke() {
        // The lock stops concurrent copy-and-emit updates from overwriting each other.
        storage.mutex.withLock {
            val tempMap = storage.flow.value.toHashMap()
            tempMap.remove(elementLink)
            storage.flow.emit(tempMap)
        }
        Logger2.log("UIRamStorageImpl", "deleteElementDataELK emit link - $elementLink")
    }
}
