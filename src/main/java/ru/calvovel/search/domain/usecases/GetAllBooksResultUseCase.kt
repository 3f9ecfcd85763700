/*
 * Runs a combined book search through the repository's getAll, passing the caller's query and
 * paging arguments unchanged along with a fixed set of content types.
 */
package ru.calvovel.search.domain.usecases

import ru.calvovel.android.core.models.domain.FilterQuery
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.search.domain.SearchRepository
import ru.calvovel.search.domain.models.SearchResponse
import ru.calvovel.search.domain.models.SearchType

/**
 * These five search types are sent on every combined request, so changing this list changes which
 * kinds of results getAll is asked for.
 */
val ALL_BOOKS_TYPES: List<SearchType> = listOf(SearchType.TEXT, SearchType.AUDIO, SearchType.PODCAST_EPISODE,
    SearchType.PODCAST, SearchType.WEBTOON)

class GetAllBooksResultUseCase(
    private val searchRepository: SearchRepository
) {
    suspend operator fun invoke(
        query: String,
        offset: Int?,
        limit: Int?,
        correction: Boolean?,
        clientHost: String?,
        fastFilters: List<FilterQuery> = emptyList()
    ): Either<NetworkFailure, SearchResponse> {
        return searchRepository.getAll(query, offset, limit, correction, clientHost, ALL_BOOKS_TYPES, fastFilters)
    }
}
