/*
 * Sets an error flag for one link in the storage's shared map flow, then logs the link and the
 * flag.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.sync.withLock

class SetRootUiErrorAction(private val storage: ElementRegistryImpl, private val link: String, private val isError: Boolean) {
    suspend operator fun invoke() {
        storage.lockFor.withLock {
            // Copying, changing and emitting all happen under lockFor, so calls holding this lock
            // cannot overwrite each other's entries, and collectors receive a new map instance.
            val updatedMap = copyHashMap(storage.flowFor.value)
            updatedMap[link] = isError
            storage.flowFor.emit(updatedMap)
        }
        Logger2.log(
            "UIRamStorageImpl",
            "setRootUIError emit link: String - " + link + ", isError: Boolean - " + isError
        )
    }
}
