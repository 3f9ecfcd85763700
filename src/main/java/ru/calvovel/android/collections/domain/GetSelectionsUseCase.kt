/*
 * Fetches the first page of selections of one type through SelectionRepository.getSelections, with
 * defaults of 10 items and no forced refresh.
 */
package ru.calvovel.android.collections.domain

import ru.calvovel.android.collections.domain.models.CollectionData
import ru.calvovel.android.collections.domain.models.SelectionType
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class GetSelectionsUseCase(
    private val selectionRepository: SelectionRepository
) {
    suspend operator fun invoke(
        selectionType: SelectionType,
        limit: Int = 10,
        refresh: Boolean = false
    ): Either<NetworkFailure, CollectionData> {
        // The arguments are reordered to the repository's (limit, refresh, type) order, and a
        // failure comes back as the NetworkFailure side of the Either.
        return selectionRepository.getSelections(limit, refresh, selectionType)
    }

    companion object
}
