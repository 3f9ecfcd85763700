/*
 * Runs one search over every content type by building a fixed type list and passing it, with the
 * caller's paging, correction, host and filter arguments, to SearchRepository.getAll, whose
 * NetworkFailure-or-SearchResponse result is returned unchanged.
 */
package ru.calvovel.search.domain.usecases

import ru.calvovel.android.core.models.domain.FilterQuery
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.search.domain.SearchRepository
import ru.calvovel.search.domain.models.SearchResponse
import ru.calvovel.search.domain.models.SearchType.*

class GetAllResultsUseCase(private val repository: SearchRepository) {
    suspend operator fun invoke(
        query: String,
        offset: Int?,
        limit: Int?,
        correction: Boolean?,
        clientHost: String?,
        fastFilters: List<FilterQuery> = emptyList()
    ): Either<NetworkFailure, SearchResponse> {
        val types = mutableListOf(TEXT, AUDIO, PERSON, SERIES, GENRE, TAG, PODCAST_EPISODE, PODCAST, WEBTOON)
        // COLLECTION is appended after the first nine types, so the repository receives ten types
        // in this order.
        types.add(COLLECTION)
        return repository.getAll(query, offset, limit, correction, clientHost, types, fastFilters)
    }
}
