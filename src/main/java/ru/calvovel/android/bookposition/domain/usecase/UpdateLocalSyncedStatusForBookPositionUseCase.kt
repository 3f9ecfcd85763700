/*
 * Updates the local synced status for a position given as a SelectionNote rather than a domain
 * model, by delegating to the repository.
 */
package ru.calvovel.android.bookposition.domain.usecase

import ru.calvovel.android.bookposition.domain.repository.BookPositionRepository
import ru.calvovel.android.core.models.SelectionNote

class UpdateLocalSyncedStatusForBookPositionUseCase(
    private val repository: BookPositionRepository
) {

    suspend operator fun invoke(bookPosition: SelectionNote) {
        repository.updateLocalSyncedStatus(bookPosition)
    }
}
