/*
 * Resets the last sync time of every art id held in local storage.
 */
package ru.calvovel.android.bookposition.domain.usecase

import ru.calvovel.android.bookposition.domain.repository.BookPositionRepository
import ru.calvovel.android.core.preferences.PreferencesStorage

class ClearLastSyncTypeForArtUseCase (
    private val repository: BookPositionRepository
) {

    suspend operator fun invoke () {
        val artIdAll = repository.getArtIdSetFromLocalStorage()

        artIdAll.forEach {
            // Writes 0 for each id, so an empty id set leads to no writes.
            PreferencesStorage.saveLastSyncTime(it, 0)
        }
    }
}
