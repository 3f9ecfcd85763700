/*
 * Loads collections and selections from the network API and clears their HTTP cache entries,
 * wrapping every result in Either so that callers get either a NetworkFailure or mapped
 * CollectionData. Each loader hands its API call to getCollection, which turns I/O and HTTP
 * exceptions into failures, and then maps the payload's data and optional next-page link through
 * collectionMapper. Cache clearing works by URL substring: the HTTP cache is searched through
 * okhttpCache, using URL fragments built from API constants and from toDataModel.
 */
package ru.calvovel.android.collections.data

import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.collections.domain.SelectionRepository
import ru.calvovel.android.collections.domain.models.CollectionData
import ru.calvovel.android.collections.domain.models.SelectionType
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.CollectionApi
import ru.calvovel.android.network.foundation.models.collection.SelectionGroupTypeData
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.network.foundation.utils.cache.OkhttpCache

internal class SelectionRepositoryImpl(
    private val collectionApi: CollectionApi,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val okhttpCache: OkhttpCache,
    private val collectionMapper: CollectionMapper
) : SelectionRepository {
    /**
     * Moves the work onto the IO dispatcher and passes refresh, this repository, the selection
     * type and limit to the closure that does the loading.
     */
    override suspend fun getSelections(
        limit: Int,
        refresh: Boolean,
        selectionType: SelectionType
    ): Either<NetworkFailure, CollectionData> = withContext(
        coroutineDispatcherProvider.io(),
        SelectionRepositoryImplGetSelectionsClosure2(refresh, this, selectionType, limit)
    )

    /**
     * The next-page URL is relative and gets "foundation/" put in front, so "x?page=2" is
     * requested as "foundation/x?page=2".
     */
    override suspend fun getNextPage(nextPageUrl: String): Either<NetworkFailure, CollectionData> {
        return when (val response = getCollection(
            getDataSupplier = { collectionApi.getNextPageCollection("foundation/$nextPageUrl") }
        )) {
            is Either.Left -> response
            is Either.Right -> {
                val payload = response.value.payload
                Either.Right(collectionMapper.map(payload.data, payload.pagination?.nextPage))
            }
        }
    }

    internal suspend fun loadCollection(
        data: SelectionGroupTypeData?,
        limit: Int
    ): Either<NetworkFailure, CollectionData> {
        // Selection types that have no group type reach here as null and give an empty result with
        // no next page, without any network call.
        if (data == null) {
            return Either.Right(CollectionData(emptyList(), null))
        }
        return when (val response = getCollection(
            getDataSupplier = { collectionApi.getCollection(data, limit) }
        )) {
            is Either.Left -> response
            is Either.Right -> {
                val payload = response.value.payload
                Either.Right(collectionMapper.map(payload.data, payload.pagination?.nextPage))
            }
        }
    }

    internal suspend fun loadCollectionByUrl(
        url: String,
        limit: Int
    ): Either<NetworkFailure, CollectionData> {
        // The url is joined to "foundation" with no slash, so it is expected to start with one:
        // "/c/5" becomes "foundation/c/5".
        return when (val response = getCollection(
            getDataSupplier = { collectionApi.getCollectionByUrl("foundation$url", limit) }
        )) {
            is Either.Left -> response
            is Either.Right -> {
                val payload = response.value.payload
                Either.Right(collectionMapper.map(payload.data, payload.pagination?.nextPage))
            }
        }
    }

    /**
     * These responses are mapped with a null next page, so the result never offers pagination.
     */
    internal suspend fun loadCollectionsForArt(artId: Long): Either<NetworkFailure, CollectionData> {
        return when (val response = getCollection(
            getDataSupplier = { collectionApi.getCollectionsForArt(artId) }
        )) {
            is Either.Left -> response
            is Either.Right -> Either.Right(collectionMapper.map(response.value.payload.data, null))
        }
    }

    internal suspend fun loadSubscriptionLandingCollection(): Either<NetworkFailure, CollectionData> {
        return when (val response = getCollection(
            getDataSupplier = { collectionApi.getSubscriptionLandingCollection() }
        )) {
            is Either.Left -> response
            is Either.Right -> Either.Right(collectionMapper.map(response.value.payload.data, null))
        }
    }

    /**
     * Being inline, the lambda's suspending API call runs inside this try. Only IOException and
     * HttpException become Left; any other exception reaches the caller.
     */
    private suspend inline fun <T> getCollection(
        getDataSupplier: () -> T
    ): Either<NetworkFailure, T> {
        return try {
            Either.Right(getDataSupplier())
        } catch (ex: IOException) {
            // Certificate peer failures are logged through a Logger resolved from Koin, but they
            // still count as NoConnection, like other I/O errors.
            if (ex is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).e("Got error $ex on request")
            }
            Either.Left(NetworkFailure.NoConnection(ex))
        } catch (e: HttpException) {
            // The error body can be read only once, so its text is kept and used both for parsing
            // and as the raw body in the failure.
            val errorBody = e.response()?.errorBody()?.string()
            val errorResponse = errorBody?.errorResponse()
            Either.Left(
                NetworkFailure.HttpFailure(
                    e,
                    errorResponse?.error,
                    e.response()?.headers()?.toMap().orEmpty(),
                    errorResponse?.payload,
                    errorBody
                )
            )
        }
    }

    // Only thematic and regular selections are requested by group type
    internal fun SelectionType.toDataModel(): SelectionGroupTypeData? {
        return when (this) {
            SelectionType.Thematic -> SelectionGroupTypeData.THEMATIC
            SelectionType.Regular -> SelectionGroupTypeData.REGULAR
            is SelectionType.BookCard,
            is SelectionType.ByUrl,
            SelectionType.LandingSubscription -> null
        }
    }

    /**
     * A null type means every collection cache entry should be removed, not a single type's
     * entries.
     */
    override suspend fun clearCache(selectionType: SelectionType?) {
        if (selectionType == null) {
            clearAllCollectionCache()
        } else {
            clearSingleCache(selectionType)
        }
    }

    /**
     * BookCard and ByUrl are not cleared here, because they need per-instance data such as a book
     * id.
     */
    private suspend fun clearAllCollectionCache() {
        listOf(
            SelectionType.Regular,
            SelectionType.Thematic,
            SelectionType.LandingSubscription
        ).forEach {
            clearSingleCache(it)
        }
        // Also drops any cached "all collections" response, which no single selection type covers.
        okhttpCache.removeCacheIf { urlFromCache ->
            urlFromCache.contains(API.COLLECTION_ALL.url)
        }
    }

    private suspend fun clearSingleCache(type: SelectionType) {
        // Landing subscription entries are matched by the subscriptions URL, while the
        // grouped-type pattern below matches them by type.
        if (type == SelectionType.LandingSubscription) {
            okhttpCache.removeCacheIf { urlFromCache ->
                urlFromCache.contains(API.COLLECTION_SUBSCRIPTIONS.url)
            }
        }
        // Book-card entries are matched by the art id query, for example "?art=42" for bookId 42.
        if (type is SelectionType.BookCard) {
            okhttpCache.removeCacheIf { urlFromCache ->
                urlFromCache.contains("${API.COLLECTION.url}?art=${type.bookId}")
            }
        }
        // Runs for every type, matching the grouped URL with the type's group query value from
        // toDataModel.
        okhttpCache.removeCacheIf { urlFromCache ->
            urlFromCache.contains("${API.COLLECTION_GROUPED.url}?type=${type.toDataModel()}")
        }
    }

    companion object
}
