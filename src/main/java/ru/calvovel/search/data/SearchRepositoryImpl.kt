/*
 * Runs a search request for a query and a set of result types, turns the server answer into a
 * domain SearchResponse, and caches what it found locally. Each public method only fixes the
 * SearchType list and, for one of them, a variant, then delegates to getData. getData builds the
 * URL, calls the API, maps IO and HTTP exceptions to NetworkFailure, and on success filters the
 * items, saves alternative versions, upserts mini books with their authors, runs every saved book
 * through the save processor and stores the ML tag. A failed request returns early, so nothing is
 * written locally for it.
 */
package ru.calvovel.search.data

import androidx.compose.foundation.text.selection.MultiPurposeVariantFunction
import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.audioserial.usecase.IsAudioSerialEnabledUseCase
import ru.calvovel.android.book.url.generator.BookCoverUrlGenerator
import ru.calvovel.android.bookinfo.BookConverter
import ru.calvovel.android.bookinfo.data.BookSaveProcessor
import ru.calvovel.android.bookinfo.data.BookToAlternativeBookLocalDataSource
import ru.calvovel.android.bookinfo.foundation.convertPersonShortInfoToAuthor
import ru.calvovel.android.bookinfo.foundation.domain.BookRepository
import ru.calvovel.android.core.models.domain.FilterQuery
import ru.calvovel.android.core.models.room.BookToAlternativeBookEntity
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.filters.domain.FacetsList
import ru.calvovel.android.foundation.booklist.data.ArtListResponseFilter
import ru.calvovel.android.foundation.booklist.data.datasource.MLModelVersionLocalDataSource
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.SearchApi
import ru.calvovel.android.network.foundation.models.common.ArtListResponse
import ru.calvovel.android.network.foundation.models.common.ArtType
import ru.calvovel.android.network.foundation.models.search.ArtSearchItemResponse
import ru.calvovel.android.network.foundation.models.search.BaseSearchResponse
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.filters.data.convert
import ru.calvovel.android.filters.data.toDomain
import ru.calvovel.search.domain.FilterableSearchUrlBuilder
import ru.calvovel.search.domain.SearchRepository
import ru.calvovel.search.domain.models.SearchResponse
import ru.calvovel.search.domain.models.SearchType

/**
 * Holds no mutable state of its own; every call is independent and all persistence goes through
 * the injected data sources and repository.
 */
class SearchRepositoryImpl(
    private val searchApi: SearchApi,
    private val bookCoverUrlGenerator: BookCoverUrlGenerator,
    private val logger: Logger,
    private val artListResponseFilter: ArtListResponseFilter,
    private val bookConverter: BookConverter,
    private val filterableSearchUrlBuilder: FilterableSearchUrlBuilder,
    private val bookToAlternativeBookLocalDataSource: BookToAlternativeBookLocalDataSource,
    private val bookRepository: BookRepository,
    private val bookSaveProcessor: BookSaveProcessor,
    private val mlModelVersionLocalDataSource: MLModelVersionLocalDataSource,
    private val isAudioSerialEnabledUseCase: IsAudioSerialEnabledUseCase
) : SearchRepository {

    /**
     * Passes the caller's type list through unchanged with no variant, so the URL builder decides
     * how a mixed or empty list is sent.
     */
    override suspend fun getAll(
        query: String,
        offset: Int?,
        limit: Int?,
        correction: Boolean?,
        clientHost: String?,
        types: List<SearchType>,
        fastFilters: List<FilterQuery>
    ): Either<NetworkFailure, SearchResponse> {
        return getData(query, types, offset, limit, correction, clientHost, fastFilters = fastFilters)
    }

    override suspend fun getAudioBooks(
        query: String,
        offset: Int?,
        limit: Int?,
        correction: Boolean?,
        clientHost: String?,
        fastFilters: List<FilterQuery>
    )= getData(
        query, listOf(SearchType.AUDIO), offset, limit, correction, clientHost, fastFilters = fastFilters
    )

    /**
     * The only entry point that sends variant 1 to the URL builder; every other method leaves it
     * null.
     */
    override suspend fun getBiblio(
        query: String,
        offset: Int?,
        limit: Int?,
        correction: Boolean?,
        clientHost: String?,
        searchTypes: List<SearchType>,
        fastFilters: List<FilterQuery>
    ): Either<NetworkFailure, SearchResponse> {
        return getData(query, searchTypes, offset, limit, correction, clientHost, 1, fastFilters = fastFilters)
    }

    /**
     * Collections, genres and tags, persons and sequences accept no fast filters, so getData falls
     * back to its empty default list for them.
     */
    override suspend fun getCollections(
        query: String,
        offset: Int?,
        limit: Int?,
        correction: Boolean?,
        clientHost: String?
    ) = getData(
        query, listOf(SearchType.COLLECTION), offset, limit, correction, clientHost)

    override suspend fun getGenresAndTags(
        query: String,
        offset: Int?,
        limit: Int?,
        correction: Boolean?,
        clientHost: String?,
    ) = getData(
        query = query,
        types = listOf(SearchType.GENRE, SearchType.TAG),
        offset = offset,
        limit = limit,
        correction = correction,
        clientHost = clientHost
    )

    override suspend fun getPersons(
        query: String,
        offset: Int?,
        limit: Int?,
        correction: Boolean?,
        clientHost: String?
    ) = getData(
        query = query,
        types = listOf(SearchType.PERSON),
        offset = offset,
        limit = limit,
        correction = correction,
        clientHost = clientHost
    )


    /**
     * Podcasts and podcast episodes are requested together in one call, so both kinds can appear
     * in the same result page.
     */
    override suspend fun getPodcasts(
        query: String,
        offset: Int?,
        limit: Int?,
        correction: Boolean?,
        clientHost: String?,
        fastFilters: List<FilterQuery>
    ): Either<NetworkFailure, SearchResponse> {
        return getData(
            query = query,
            types = listOf(SearchType.PODCAST, SearchType.PODCAST_EPISODE),
            offset = offset,
            limit = limit,
            correction = correction,
            clientHost = clientHost,
            fastFilters = fastFilters
        )
    }

    override suspend fun getSequences(
        query: String,
        offset: Int?,
        limit: Int?,
        correction: Boolean?,
        clientHost: String?
    ): Either<NetworkFailure, SearchResponse> {
        return getData(
            query = query,
            types = listOf(SearchType.SERIES),
            offset = offset,
            limit = limit,
            correction = correction,
            clientHost = clientHost
        )
    }

    override suspend fun getTextBooks(
        query: String,
        offset: Int?,
        limit: Int?,
        correction: Boolean?,
        clientHost: String?,
        fastFilters: List<FilterQuery>
    ): Either<NetworkFailure, SearchResponse> {
        return getData(query, listOf(SearchType.TEXT), offset, limit, correction, clientHost, fastFilters = fastFilters)
    }

    /**
     * Shared path for every search; variant and fastFilters default to null and an empty list for
     * callers that do not set them.
     */
    private suspend fun getData(
        query: String,
        types: List<SearchType>,
        offset: Int?,
        limit: Int?,
        correction: Boolean?,
        clientHost: String?,
        variant: Int? = null,
        fastFilters: List<FilterQuery> = emptyList()
    ): Either<NetworkFailure, SearchResponse> {
        // Only IOException and HttpException are turned into a Left; any other exception from the
        // URL builder or the API reaches the caller as is.
        val result: Either<NetworkFailure, BaseSearchResponse> = try {
            val searchUrl = filterableSearchUrlBuilder.buildUrl(
                query,
                types,
                offset,
                limit,
                correction,
                variant,
                fastFilters
            )
            Either.Right(searchApi.getFilterableSearchResults(searchUrl,clientHost))
        } catch (ioException: IOException) {
            // SSLPeerUnverifiedException is an IOException subtype, so it is handed to
            // MultiPurposeVariantFunction.d with a Logger fetched from Koin and then still becomes
            // a NoConnection failure like any other IO error.
            if (ioException is SSLPeerUnverifiedException) {
                MultiPurposeVariantFunction.d("Got error ", ioException, " on request", KoinJavaComponent.get(Logger::class.java))
            }
            Either.Left(NetworkFailure.NoConnection(ioException))
        } catch (exception: HttpException) {
            // The error body is read into a string once and reused both for parsing and as the raw
            // text; with no response or body, the parsed fields stay null and metadata is an empty
            // map.
            val error = exception.response()?.errorBody()?.string()
            val errorResponse = error?.errorResponse()
            val metadata: Map<String, String> = exception.response()?.headers()?.toMap() ?: emptyMap()
            Either.Left(
                NetworkFailure.HttpFailure(
                    exception,
                    errorResponse?.error,
                    metadata,
                    errorResponse?.payload,
                    error
                )
            )
        }
        // On failure the error is logged under the search tag and the method returns at once,
        // skipping every local write below.
        val baseSearchResponse = when (result) {
            is Either.Left -> {
                when (val failure = result.value) {
                    is NetworkFailure.NoConnection -> logger.e(failure.exception, "search", "Search io error")
                    is NetworkFailure.HttpFailure -> logger.e(failure.exception, "search", "Search http error")
                }
                return Either.Left(result.value)
            }
            is Either.Right -> result.value
        }
        val correction = baseSearchResponse.payload.extra.appliedCorrection?.let {
            CorrectionInfoItem(it.fromQuery, it.toQuery)
        }
        // Falls back to the original query when the server applied no correction.
        val fixedQuery = correction?.fixedQuery ?: query
        // A null data list yields no items rather than an error, so an empty search still saves
        // the ML tag and returns counters and facets.
        val filteredSearchItemResponse =
            baseSearchResponse.payload.data?.let { artListResponseFilter.filterSearchItemResponse(it) }
                ?: emptyList()
        // When audio serials are disabled, art items whose type is AUDIO_SERIAL are dropped from
        // the displayed list; other item kinds are kept.
        val searchItems = filteredSearchItemResponse.let { searchItems ->
            if (isAudioSerialEnabledUseCase()) {
                searchItems
            } else {
                searchItems.filter { searchItem ->
                    !(searchItem is ArtSearchItemResponse &&
                            searchItem.data.artType == ArtType.AUDIO_SERIAL)
                }
            }
        }
        // Built from the raw payload rather than the filtered list, so alternative versions and
        // mini books are saved even for items hidden from the result.
        val artListResponse =
            baseSearchResponse.payload.data?.filterIsInstance<ArtSearchItemResponse>()?.map { it.data } ?: emptyList()
        saveAlternativeVersions(artListResponse)
        val searchItemList = searchItems.convert(bookConverter, bookCoverUrlGenerator)

        val miniBooks = artListResponse.map { bookConverter.networkModelToDatabaseMiniBook(it) }
        // Maps each art id to its converted authors; associate keeps the last entry for a repeated
        // id, and mapNotNull drops ids whose persons list is null, e.g. ids 1 with two persons and
        // 2 with null give a map holding only 1.
        val personsById = artListResponse.associate {
            it.id to it.persons?.map { personShortInfoResponse ->
                convertPersonShortInfoToAuthor(
                    personShortInfoResponse
                )
            }
        }.mapNotNull { (id, persons) -> persons?.let { id to it } }.toMap()
        // Books are upserted first, then each entity returned from that call goes through the save
        // processor in list order.
        val database = bookRepository.createOrUpdateMiniBookList(miniBooks, personsById)
        database.forEach {
            bookSaveProcessor.processBookAfterSave(it)
        }
        // The ML tag from every successful search overwrites the stored one, including when the
        // result list is empty.
        val searchMlModel = baseSearchResponse.payload.extra.mlResponseTag
        mlModelVersionLocalDataSource.saveSearchMlModel(searchMlModel)
        return Either.Right(
            SearchResponse(
                fixedQuery,
                searchItemList,
                baseSearchResponse.payload.extra.appliedCorrection?.convert(),
                baseSearchResponse.payload.extra.counters.convert(),
                baseSearchResponse.payload.extra.pagination.nextOffset ?: -1,
                FacetsList(
                    baseSearchResponse.payload.facets?.map { it.toDomain() },
                    baseSearchResponse.payload.fastFacets?.map { it.toDomain() },
                    baseSearchResponse.payload.extra.counters.convert()
                )
            )
        )
    }


    /**
     * Flattens every item's alternative versions into link rows, e.g. book 10 with alternatives 11
     * and 12 plus book 20 with none gives two rows, 10 to 11 and 10 to 12, each with the
     * alternative's art type number.
     */
    private suspend fun saveAlternativeVersions(list: List<ArtListResponse>){
        val savedBookToBookAlternative =  list.map { response ->
            response.alternativeVersions?.map { alternativeVersion ->
                BookToAlternativeBookEntity(response.id, alternativeVersion.id, alternativeVersion.artType.number)
            } ?: emptyList()
        }.flatten()
        // All rows go to the data source in one bulk call, even when the list is empty.
        bookToAlternativeBookLocalDataSource.saveBookToAlternativeBookEntitiesInBulk(savedBookToBookAlternative)
    }

}
