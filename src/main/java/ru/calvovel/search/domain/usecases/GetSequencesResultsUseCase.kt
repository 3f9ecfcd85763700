/*
 * Forwards a sequences search to the repository with all arguments unchanged, returning whatever
 * getSequences returns, with its type inferred from that call.
 */
package ru.calvovel.search.domain.usecases

import ru.calvovel.search.domain.SearchRepository

class GetSequencesResultsUseCase(
    private val searchRepository: SearchRepository
) {
    suspend operator fun invoke(
        query: String,
        offset: Int?,
        limit: Int?,
        correction: Boolean?,
        clientHost: String?
    ) = searchRepository.getSequences(query, offset, limit, correction, clientHost)
}
