/*
 * Fetches a following page of selections by passing a nextPage string to
 * SelectionRepository.getNextPage.
 */
package ru.calvovel.android.collections.domain

import ru.calvovel.android.collections.domain.models.CollectionData
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class LoadMoreSelectionsUseCase(
    private val selectionRepository: SelectionRepository
) {

    /**
     * The parameter is non-null, so callers must check CollectionData.nextPage for null first.
     */
    suspend operator fun invoke(
        nextPage: String
    ): Either<NetworkFailure, CollectionData> {
        return selectionRepository.getNextPage(nextPage)
    }
}
