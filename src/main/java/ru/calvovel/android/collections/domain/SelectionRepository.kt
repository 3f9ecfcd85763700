/*
 * Declares the data source behind the selection use cases: a first-page fetch, a next-page fetch
 * by string and a cache clear. Both fetches return failures as a NetworkFailure inside Either.
 */
package ru.calvovel.android.collections.domain

import ru.calvovel.android.collections.domain.models.CollectionData
import ru.calvovel.android.collections.domain.models.SelectionType
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

interface SelectionRepository {

    suspend fun getSelections(
        limit: Int,
        refresh: Boolean,
        selectionType: SelectionType
    ): Either<NetworkFailure, CollectionData>

    suspend fun getNextPage(
        nextPageUrl: String
    ): Either<NetworkFailure, CollectionData>

    /**
     * Only this interface declares the null default, and ClearSelectionsCacheUseCase passes null
     * when given no type.
     */
    suspend fun clearCache(selectionType: SelectionType? = null)
}
