/*
 * Keeps webtoon chapter auto-bookmarks in a local Room table and on a remote bookmark API. Local
 * methods read and write rows by chapter id, keep a version counter and a synced flag, and list
 * unsynced rows. Remote methods catch IOException and HttpException and return them as Either.Left
 * NetworkFailure instead of throwing. No shown method calls another public one, so the order of
 * versioning, saving, uploading and marking as synced is up to the caller.
 */
package ru.calvovel.android.bookmark.repository


import java.io.IOException

import javax.net.ssl.SSLPeerUnverifiedException

import org.koin.java.KoinJavaComponent

import retrofit2.HttpException

import ru.calvovel.android.bookmark.converter.mapToDomain
import ru.calvovel.android.bookmark.converter.mapToDto
import ru.calvovel.android.bookmark.converter.mapToEntity
import ru.calvovel.android.bookmark.domain.webtoon.AutoBookmarkRepository
import ru.calvovel.android.bookmark.domain.webtoon.models.WebtoonAutoBookmarkDomain
import ru.calvovel.android.bookmark.domain.webtoon.models.WebtoonAutoBookmarkRequestDomain
import ru.calvovel.android.core.db.room.bookmark.webtoon.WebtoonAutoBookmarkDao
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.BookmarkApi
import ru.calvovel.android.network.foundation.models.ErrorResponse
import ru.calvovel.android.network.foundation.models.FoundationError
import ru.calvovel.android.network.foundation.models.FoundationErrorPayload
import ru.calvovel.android.network.foundation.models.bookmark.webtoon.WebtoonAutoBookmarkDto
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.network.foundation.utils.throwIfNotSuccess

class AutoBookmarkRepositoryImpl(
    private val bookmarkApi: BookmarkApi,
    private val webtoonAutoBookmarkDao: WebtoonAutoBookmarkDao
) : AutoBookmarkRepository {

    override suspend fun getCurrentVersionAutoBookmark(chapterId: Long): Long? {
        return webtoonAutoBookmarkDao.getVersionByArtId(chapterId)
    }

    /**
     * Only whether previousVersion is null matters, and its value is never passed on: null
     * initialises the version row, and any number, even 0, calls the increment query instead.
     */
    override suspend fun incrementVersion(chapterId: Long, previousVersion: Long?) {
        previousVersion?.let {
            webtoonAutoBookmarkDao.incrementVersionForAutoBookmark(
                chapterId
            )
        } ?: webtoonAutoBookmarkDao.initVersion(
            chapterId
        )
    }

    override suspend fun updateSynced(chapterId: Long) {
        webtoonAutoBookmarkDao.updateSynced(chapterId)
    }

    /**
     * Each unsynced entity is mapped to a domain model one by one, so an empty table gives an
     * empty list.
     */
    override suspend fun getAllNotSyncedWebtoonAutoBookmarks(): List<WebtoonAutoBookmarkDomain> {
        return webtoonAutoBookmarkDao.getAllNotSyncedAutoBookmarks().map {
            it.mapToDomain()
        }
    }

    override suspend fun createOrUpdateWebtoonAutoBookmark(
        autoBookmark: WebtoonAutoBookmarkRequestDomain,
        chapterId: Long
    ): Either<NetworkFailure, Unit> = try {
        bookmarkApi.createOrUpdatedWebtoonAutoBookmark(
            chapterId,
            autoBookmark.mapToDto()
        ).throwIfNotSuccess()
        Either.Right(Unit)
    } catch (networkException: IOException) {
        Either.Left(networkException.asNetworkFailure())
    } catch (httpException: HttpException) {
        Either.Left(httpException.asNetworkFailure())
    }

    override suspend fun getWebtoonAutoBookmark(
        chapterId: Long
    ): Either<NetworkFailure, WebtoonAutoBookmarkDomain> {
        // Only the API call sits inside the try, so an exception thrown while mapping the payload
        // below is not caught here.
        val response: Either<NetworkFailure, WebtoonAutoBookmarkDto> = try {
            Either.Right(bookmarkApi.getWebtoonAutoBookmark(chapterId))
        } catch (networkException: IOException) {
            Either.Left(networkException.asNetworkFailure())
        } catch (httpException: HttpException) {
            Either.Left(httpException.asNetworkFailure())
        }
        return when (response) {
            is Either.Left -> response
            is Either.Right -> Either.Right(response.value.payload.data.mapToDomain(chapterId))
        }
    }

    override suspend fun getLocalWebtoonAutoBookmark(chapterId: Long): WebtoonAutoBookmarkDomain? {
        return webtoonAutoBookmarkDao.getWebtoonAutoBookmark(chapterId)?.mapToDomain()
    }

    override suspend fun updateLocalWebtoonAutoBookmark(
        bookmark: WebtoonAutoBookmarkDomain,
        synced: Boolean
    ) {
        // The synced flag is set on the entity as it is stored, so a caller saving unsent local
        // progress passes false.
        webtoonAutoBookmarkDao.insert(bookmark.mapToEntity(synced = synced))
    }

    override suspend fun clearWebtoonAutoBookmarks() {
        webtoonAutoBookmarkDao.clear()
    }

    // SSL peer verification failures are logged before being reported as a missing connection.
    private fun IOException.asNetworkFailure(): NetworkFailure {
        if (this is SSLPeerUnverifiedException) {
            KoinJavaComponent.get<Logger>(Logger::class.java).w("Got error $this on request")
        }
        return NetworkFailure.NoConnection(this)
    }

    private fun HttpException.asNetworkFailure(): NetworkFailure {
        // ResponseBody.string() consumes the body, so it is read once here and the same text is
        // kept raw and parsed.
        val errorBody: String? = response()?.errorBody()?.string()
        val errorResponse: ErrorResponse? = errorBody?.let { errorResponse(it) }
        val error: FoundationError? = errorResponse?.error
        // If Retrofit has no response, headers become an empty map and error, payload and body are
        // null, but a failure is still returned.
        val headers = response()?.headers()?.toMap() ?: emptyMap()
        val payload: FoundationErrorPayload? = errorResponse?.payload
        return NetworkFailure.HttpFailure(this, error, headers, payload, errorBody)
    }
}
