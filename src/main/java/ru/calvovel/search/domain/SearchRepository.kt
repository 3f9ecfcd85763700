/*
 * Declares one suspending search call per kind of content. Every call takes a query, paging,
 * correction and client host, and returns either a network failure or a search response. Only the
 * first five calls also accept quick filters. Callers must run them from a coroutine or another
 * suspend function.
 */
package ru.calvovel.search.domain

import ru.calvovel.android.core.models.domain.FilterQuery
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.search.domain.models.SearchResponse
import ru.calvovel.search.domain.models.SearchType

interface SearchRepository {

    /**
     * Takes the list of types to search, so one call can cover several kinds of content.
     */
    suspend fun getAll(
        query: String,
        offset: Int?,
        limit: Int?,
        correction: Boolean?,
        clientHost: String?,
        types: List<SearchType>,
        fastFilters: List<FilterQuery>,
    ): Either<NetworkFailure, SearchResponse>

    suspend fun getBiblio(
        query: String,
        offset: Int?,
        limit: Int?,
        correction: Boolean?,
        clientHost: String?,
        searchTypes: List<SearchType>,
        fastFilters: List<FilterQuery>,
    ): Either<NetworkFailure, SearchResponse>

    /**
     * Text-book, audio-book and podcast searches take filters but no type list, so each method
     * stands for one kind.
     */
    suspend fun getTextBooks(
        query: String,
        offset: Int?,
        limit: Int?,
        correction: Boolean?,
        clientHost: String?,
        fastFilters: List<FilterQuery>,
    ): Either<NetworkFailure, SearchResponse>

    suspend fun getAudioBooks(
        query: String,
        offset: Int?,
        limit: Int?,
        correction: Boolean?,
        clientHost: String?,
        fastFilters: List<FilterQuery>,
    ): Either<NetworkFailure, SearchResponse>

    suspend fun getPodcasts(
        query: String,
        offset: Int?,
        limit: Int?,
        correction: Boolean?,
        clientHost: String?,
        fastFilters: List<FilterQuery>
    ): Either<NetworkFailure, SearchResponse>

    /**
     * Collections, sequences, genres and tags, and persons take no filters, so only the query and
     * paging shape their results.
     */
    suspend fun getCollections(
        query: String,
        offset: Int?,
        limit: Int?,
        correction: Boolean?,
        clientHost: String?,
    ): Either<NetworkFailure, SearchResponse>

    suspend fun getSequences(
        query: String,
        offset: Int?,
        limit: Int?,
        correction: Boolean?,
        clientHost: String?,
    ): Either<NetworkFailure, SearchResponse>

    suspend fun getGenresAndTags(
        query: String,
        offset: Int?,
        limit: Int?,
        correction: Boolean?,
        clientHost: String?,
    ): Either<NetworkFailure, SearchResponse>

    suspend fun getPersons(
        query: String,
        offset: Int?,
        limit: Int?,
        correction: Boolean?,
        clientHost: String?,
    ): Either<NetworkFailure, SearchResponse>
}
