/*
 * Polls every millisecond until none of the five storage locks is held, then emits an empty value
 * on each of the five flows. After that it initializes the storage and launches a
 * StorageRefreshJob on its IO scope.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StateEmitter(private val storage: LinkStorage) {
    suspend fun run() {
        while (true) {
            if (!storage.lockOne.isLocked &&
                !storage.lockTwo.isLocked &&
                !storage.lockThree.isLocked &&
                !storage.lockFour.isLocked &&
                !storage.lockFive.isLocked) {

                storage.firstFlow.emit(hashMapOf())
                break
            } else {
                delay(1)
            }
        }

        storage.secondFlow.emit(hashMapOf())
        storage.thirdFlow.emit(hashMapOf())
        storage.fourthFlow.emit(null)
        storage.fifthFlow.emit(setOf())
        // Initialization runs only after all five emissions, and the refresh job starts only after
        // initialization.
        storage.initialize()

        storage.scopes.ioScope.launch(
            block = StorageRefreshJob(storage),
        )
    }
}
