/*
 * Forwards a text-book search to SearchRepository.getTextBooks with every argument unchanged and
 * returns its NetworkFailure-or-SearchResponse result; no type list is built and fastFilters has
 * no default.
 */
package ru.calvovel.search.domain.usecases

import ru.calvovel.android.core.models.domain.FilterQuery
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.search.domain.SearchRepository
import ru.calvovel.search.domain.models.SearchResponse

class GetTextBooksResultsUseCase(private val repository: SearchRepository) {
    suspend operator fun invoke(
        query: String,
        offset: Int?,
        limit: Int?,
        correction: Boolean?,
        clientHost: String?,
        fastFilters: List<FilterQuery>
    ): Either<NetworkFailure, SearchResponse> =
        repository.getTextBooks(query, offset, limit, correction, clientHost, fastFilters)
}
