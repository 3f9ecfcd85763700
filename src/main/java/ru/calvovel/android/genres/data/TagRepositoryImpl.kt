/*
 * Fetches tag lists and tagged books from TagApi page by page with cursor pagination, wrapping
 * each result or failure in Either. The three paged request methods share one path: an early empty
 * page once the cursor is last, a lookup in a CursorPaginationCache keyed by the cursor's
 * nextPage, a network call, conversion to domain models, then storing the page under that same
 * key. The first page is requested by id and limit, and later pages follow the server-supplied
 * next-page url. Cached pages stay in instance fields until clearArts or clearTags empties them.
 */
package ru.calvovel.android.genres.data

import androidx.compose.foundation.text.selection.MultiPurposeVariantFunction
import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.ralvifen.BookListConverter
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.tags.TagModel
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.genres.domain.tags.TagRepository
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.TagApi
import ru.calvovel.android.network.foundation.models.common.pagination.CursorPage
import ru.calvovel.android.network.foundation.models.common.pagination.CursorPaginationCache
import ru.calvovel.android.network.foundation.models.common.pagination.CursorPaginationModel
import ru.calvovel.android.network.foundation.models.common.pagination.isLast
import ru.calvovel.android.network.foundation.models.common.pagination.toModel
import ru.calvovel.android.network.foundation.models.tags.ArtsForTagFoundationResponse
import ru.calvovel.android.network.foundation.models.tags.TagInfoResponse
import ru.calvovel.android.network.foundation.models.tags.TagListFoundationResponse
import ru.calvovel.android.network.foundation.models.tags.TagTypeFoundation
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse

/**
 * bookListConverter is used only when converting art pages; tag pages are converted with the
 * no-argument convert.
 */
internal class TagRepositoryImpl(
    private val bookListConverter:BookListConverter,
    private val tagApi : TagApi
) : TagRepository {

    /**
     * Page cache for requestTags; its key is only the cursor's nextPage, so the type argument
     * plays no part in a lookup.
     */
    private val tagsCache = CursorPaginationCache<TagModel>()
    /**
     * One page cache per genreId, created lazily by getOrPut in requestTagByGenreId; type is not
     * part of this key either.
     */
    private val tagsCacheByGenreId = hashMapOf<Long, CursorPaginationCache<TagModel>>()
    /**
     * One page cache per tagId for art pages, created lazily in requestArtsByTagId and dropped all
     * at once by clearArts.
     */
    private val artsCacheByTagId = hashMapOf<Long, CursorPaginationCache<BookInfoDomain>>()

    override suspend fun clearArts() {
        // Removes every per-tag cache, so the next request for any tag goes to the network and
        // starts a fresh cache.
        artsCacheByTagId.clear()
    }

    override suspend fun requestArtsByTagId(
        tagId: Long,
        type: TagTypeFoundation,
        cursorPagination: CursorPaginationModel?
    ): Either<NetworkFailure, CursorPage<BookInfoDomain>> {
        // A last-page cursor returns an empty list with the same cursor, without touching the
        // cache or the network, so callers can keep asking without extra requests.
        if (cursorPagination != null && cursorPagination.isLast()) {
            return Either.Right(
                CursorPage(
                    list = listOf(),
                    cursorPagination = cursorPagination
                )
            )
        }
        // Cache key: null on the first call, when no cursor exists yet, otherwise the page the
        // cursor points to.
        val nextPage = cursorPagination?.nextPage

        val cache = artsCacheByTagId.getOrPut(tagId) {
            CursorPaginationCache()
        }
        // Unlike requestTagByGenreId, a cached empty page is returned here as is.
        val cachedResponse: CursorPage<BookInfoDomain>? = cache.getFromCache(nextPage)

        if (cachedResponse != null) {
            return Either.Right(cachedResponse)
        }

        // Only IOException and HttpException become Left; any other exception, including coroutine
        // cancellation, propagates to the caller.
        val response: Either<NetworkFailure, ArtsForTagFoundationResponse> = try {
            val either = requestArtsByTagIdInternal(tagId, type, cursorPagination)
            Either.Right(either)
        } catch (e: IOException) {
            // SSLPeerUnverifiedException is an IOException subclass; only it is passed to d, with
            // a Logger fetched from Koin, yet every IOException becomes NoConnection.
            if (e is SSLPeerUnverifiedException) {
                MultiPurposeVariantFunction.d("Got error ", e, " on request", KoinJavaComponent.get<Logger>(Logger::class.java))
            }
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            // The raw error body is kept alongside its parsed form; without a response both are
            // null and the headers fall back to an empty map.
            val errorJson = e.response()?.errorBody()?.string()
            val errorResponse = errorJson?.errorResponse()
            Either.Left(
                NetworkFailure
                    .HttpFailure(
                        e,
                        errorResponse?.error,
                        e.response()?.headers()?.toMap() ?: emptyMap(),
                        errorResponse?.payload,
                        errorJson
                    )
            )
        }

        // A Left returns at once, so nothing is cached for a failed request and the same page is
        // retried on the next call.
        val responseRight = when (response) {
            is Either.Left -> return Either.Left(response.value)
            is Either.Right -> response.value
        }

        // The server's pagination becomes the cursor the caller passes back for the next page.
        val paginationModel = responseRight.payload.pagination.toModel()

        val result =
            CursorPage(
                list = responseRight.payload.data.convert(bookListConverter),
                cursorPagination = paginationModel
            )

        // Stored under the key used for the lookup: the first page under null, a later page under
        // the nextPage that led to it.
        cache.saveResponse(nextPage, result)
        return Either.Right(result)
    }

    private suspend fun requestArtsByTagIdInternal(
        tagId: Long,
        type: TagTypeFoundation,
        cursorPagination: CursorPaginationModel?
    ): ArtsForTagFoundationResponse {
        // A null cursor means the first page, fetched by id, type and ARTS_FOR_TAG_LIMIT;
        // otherwise the cursor's next-page url is followed and no limit is sent.
        return if (cursorPagination == null) {
            tagApi.getArtsByTagId(
                tagId = tagId,
                type = type.toString(),
                limit = ARTS_FOR_TAG_LIMIT,
            )
        } else {
            // The next-page url is appended to "foundation" to form the path passed to
            // getMoreArtsByUrl.
            val url = "foundation${cursorPagination.nextPage?.url}"
            tagApi.getMoreArtsByUrl(url)
        }
    }

    override suspend fun clearTags() {
        // Clears both tag caches together; art caches are left alone and are emptied only by
        // clearArts.
        tagsCache.clearCache()
        tagsCacheByGenreId.clear()
    }

    override suspend fun requestTagByGenreId(
        genreId: Long,
        type: TagTypeFoundation,
        cursorPagination: CursorPaginationModel?
    ): Either<NetworkFailure, CursorPage<TagModel>> {
        if (cursorPagination != null && cursorPagination.isLast()) {
            return Either.Right(
                CursorPage(
                    list = listOf(),
                    cursorPagination = cursorPagination
                )
            )
        }
        val nextPage = cursorPagination?.nextPage

        val cache = tagsCacheByGenreId.getOrPut(genreId) {
            CursorPaginationCache()
        }
        // On a first call with genreId 7, the lookup uses key null in the cache for 7.
        val cachedResponse: CursorPage<TagModel>? = cache.getFromCache(nextPage)

        // an empty cached page is requested again
        if (cachedResponse != null && cachedResponse.list.isNotEmpty()) {
            return Either.Right(cachedResponse)
        }

        val response: Either<NetworkFailure, TagListFoundationResponse> = try {
            val either = requestTagByGenreIdInternal(genreId, type, cursorPagination)
            Either.Right(either)
        } catch (e: IOException) {
            if (e is SSLPeerUnverifiedException) {
                MultiPurposeVariantFunction.d("Got error ", e, " on request", KoinJavaComponent.get<Logger>(Logger::class.java))
            }
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            val errorJson = e.response()?.errorBody()?.string()
            val errorResponse = errorJson?.errorResponse()
            Either.Left(
                NetworkFailure
                    .HttpFailure(
                        e,
                        errorResponse?.error,
                        e.response()?.headers()?.toMap() ?: emptyMap(),
                        errorResponse?.payload,
                        errorJson
                    )
            )
        }

        val responseRight = when (response) {
            is Either.Left -> return Either.Left(response.value)
            is Either.Right -> response.value
        }

        val paginationModel = responseRight.payload.pagination.toModel()

        val result =
            CursorPage(
                list = responseRight.payload.data.convert(),
                cursorPagination = paginationModel
            )

        // An empty page is still saved, but the check above skips it, so it is fetched again on
        // each later request.
        cache.saveResponse(nextPage, result)
        return Either.Right(result)
    }

    override suspend fun requestTags(
        type: TagTypeFoundation,
        cursorPagination: CursorPaginationModel?
    ): Either<NetworkFailure, CursorPage<TagModel>> {
        if (cursorPagination != null && cursorPagination.isLast()) {
            return Either.Right(
                CursorPage(
                    list = listOf(),
                    cursorPagination = cursorPagination
                )
            )
        }
        val nextPage = cursorPagination?.nextPage

        // The single shared cache means a page fetched once is served from memory for every later
        // call with the same nextPage until clearTags.
        val cachedResponse: CursorPage<TagModel>? = tagsCache.getFromCache(nextPage)

        if (cachedResponse != null) {
            return Either.Right(cachedResponse)
        }

        val response: Either<NetworkFailure, TagListFoundationResponse> = try {
            val either = requestTagsInternal(type, cursorPagination)
            Either.Right(either)
        } catch (e: IOException) {
            if (e is SSLPeerUnverifiedException) {
                MultiPurposeVariantFunction.d("Got error ", e, " on request", KoinJavaComponent.get<Logger>(Logger::class.java))
            }
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            val errorJson = e.response()?.errorBody()?.string()
            val errorResponse = errorJson?.errorResponse()
            Either.Left(
                NetworkFailure
                    .HttpFailure(
                        e,
                        errorResponse?.error,
                        e.response()?.headers()?.toMap() ?: emptyMap(),
                        errorResponse?.payload,
                        errorJson
                    )
            )
        }

        val responseRight = when (response) {
            is Either.Left -> return Either.Left(response.value)
            is Either.Right -> response.value
        }

        val paginationModel = responseRight.payload.pagination.toModel()

        val result =
            CursorPage(
                list = responseRight.payload.data.convert(),
                cursorPagination = paginationModel
            )

        tagsCache.saveResponse(nextPage, result)
        return Either.Right(result)
    }

    private suspend fun requestTagByGenreIdInternal(
        genreId: Long,
        type: TagTypeFoundation,
        cursorPagination: CursorPaginationModel?
    ): TagListFoundationResponse {
        return if (cursorPagination == null) {
            // First page for a genre, filtered by genreId and capped at TAGS_LIMIT.
            tagApi.getTagList(
                type = type.toString(),
                genreId = genreId,
                limit = TAGS_LIMIT
            )
        } else {
            val url = "foundation${cursorPagination.nextPage?.url}"
            tagApi.getMoreTagListByUrl(url)
        }
    }

    private suspend fun requestTagsInternal(
        type: TagTypeFoundation,
        cursorPagination: CursorPaginationModel?
    ): TagListFoundationResponse {
        return if (cursorPagination == null) {
            // Same list endpoint as the genre request, but without genreId.
            tagApi.getTagList(
                type = type.toString(),
                limit = TAGS_LIMIT
            )
        } else {
            val url = "foundation${cursorPagination.nextPage?.url}"
            tagApi.getMoreTagListByUrl(url)
        }
    }
    /**
     * Not paged and not cached: each call goes to the network.
     */
    override suspend fun requestTagInfo(tagId: Long): Either<NetworkFailure, TagModel> {
        val response: Either<NetworkFailure, TagInfoResponse> = try {
            val either = tagApi.getTagInfo(tagId)
            Either.Right(either)
        } catch (e: IOException) {
            if (e is SSLPeerUnverifiedException) {
                MultiPurposeVariantFunction.d("Got error ", e, " on request", KoinJavaComponent.get<Logger>(Logger::class.java))
            }
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            val errorJson = e.response()?.errorBody()?.string()
            val errorResponse = errorJson?.errorResponse()
            Either.Left(
                NetworkFailure
                    .HttpFailure(
                        e,
                        errorResponse?.error,
                        e.response()?.headers()?.toMap() ?: emptyMap(),
                        errorResponse?.payload,
                        errorJson
                    )
            )
        }

        return when (response) {
            is Either.Left -> {
                Either.Left(response.value)
            }
            is Either.Right -> {
                // The model keeps the requested tagId and takes only the name from the response.
                Either.Right(TagModel(id = tagId, title = response.value.payload.data.name))
            }
        }
    }

    companion object {
        /**
         * Page sizes apply only to the first request; later pages use whatever size the server's
         * next-page url carries.
         */
        private const val ARTS_FOR_TAG_LIMIT = 10
        private const val TAGS_LIMIT = 15
    }
}
