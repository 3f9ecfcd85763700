/*
 * Passes a synced flag and art id to the repository's updateFLocalSyncedStatus in the same
 * argument order.
 */
package ru.calvovel.android.bookposition.domain.usecase

import ru.calvovel.android.bookposition.domain.repository.BookPositionRepository

class UpdateLocalSyncedStatusForBookFPositionUseCase(
    private val repository: BookPositionRepository
) {
    suspend operator fun invoke(isSynced: Boolean, artId: Long) {
        repository.updateFLocalSyncedStatus(isSynced, artId)
    }
}
