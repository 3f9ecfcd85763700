/*
 * Resolves a book's completed status, letting a change that is still waiting to sync override the
 * status stored in the model.
 */
package ru.calvovel.android.bookcompletestatus.domain.usecase

import ru.calvovel.android.bookcompletestatus.domain.repository.NotSyncedBookCompleteStatusRepository
import ru.calvovel.android.core.di.CoreGetBookCompleteStatusUseCase

class GetBookCompleteStatusUseCase(
    private val notSyncedBookCompleteStatusRepository: NotSyncedBookCompleteStatusRepository
) : CoreGetBookCompleteStatusUseCase {
    /**
     * The completed set is checked first, so an id found in both sets yields 1; for example,
     * modelStatus 0 with the id pending completion returns 1.
     */
    override operator fun invoke(
        bookId: Long,
        modelStatus: Int
    ): Int {
        // Returns new status if waiting to sync, in other case model status
        return when (bookId) {
            in notSyncedBookCompleteStatusRepository.getCompletedBookIdSet() -> 1
            in notSyncedBookCompleteStatusRepository.getUncompletedBookIdSet() -> 0
            else -> modelStatus
        }
    }
}
