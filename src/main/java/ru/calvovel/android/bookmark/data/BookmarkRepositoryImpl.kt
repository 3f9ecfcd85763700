/*
 * Backs the text-bookmark repository with a Room DAO for local state and BookmarkApi for the
 * server, converting through BookmarkMapper. Unsynced bookmarks and bookmarks flagged for deletion
 * are kept as rows whose flags other methods here query, update or remove. The three network
 * methods run on the io dispatcher and turn HTTP and I/O exceptions into Either.Left
 * NetworkFailure values instead of throwing. syncBookmarks hands synchronization for one art to
 * TextBookmarkSyncWorker through WorkManager.
 */
package ru.calvovel.android.bookmark.data

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLPeerUnverifiedException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.bookmark.data.worker.TextBookmarkSyncWorker
import ru.calvovel.android.bookmark.domain.text.BookmarkRepository
import ru.calvovel.android.bookmark.domain.text.models.BookBookmarkDomain
import ru.calvovel.android.core.db.room.bookmark.fb3.BookmarkDao
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.SelectionNote
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.BookmarkApi
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.network.foundation.utils.throwIfNotSuccess

/**
 * Holds the same text as the private TAG_BOOKMARK_SYNC_TEXT that syncBookmarks attaches to its
 * work request, so a WorkManager lookup by this tag finds that work.
 */
const val BOOKMARK_WORK_SYNC_TAG = "TEXT_BOOKMARKS_WORK_SYNC"

/**
 * bookmarkDao and bookmarkMapper are internal so the flow-mapping and insert helper classes in
 * this package can use them.
 */
class BookmarkRepositoryImpl(
    private val context: Context,
    internal val bookmarkDao: BookmarkDao,
    internal val bookmarkMapper: BookmarkMapper,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val bookmarkApi: BookmarkApi
) : BookmarkRepository {

    /**
     * flowOn moves only the upstream DAO query onto io; the list mapping done by the wrapper's
     * collector runs in the collecting coroutine's context.
     */
    override fun subscribeOnBookBookmarkByArtId(artId: Long): Flow<List<BookBookmarkDomain>> {
        val flow = bookmarkDao.subscribeOnBookBookmarksByArtId(artId)
            .flowOn(coroutineDispatcherProvider.io())
        return BookmarkRepositoryImplSubscribeOnBookBookmarkByArtIdInlinedMapClosure(flow, this)
    }

    override suspend fun createTextBookmarkForArt(
        artId: Long,
        bookmark: BookBookmarkDomain
    ): Either<NetworkFailure, Unit> {
        return withContext(coroutineDispatcherProvider.io()) {
            try {
                // Any HttpException, whether thrown by the call or by throwIfNotSuccess, is caught
                // below and returned as a Left instead of propagating.
                bookmarkApi.createTextBookmarkForArt(
                    artId,
                    bookmarkMapper.mapDomainToRequestDto(bookmark)
                ).throwIfNotSuccess()
                Either.Right(Unit)
            } catch (e: HttpException) {
                // The error body stream can be read only once, so its text is kept and reused both
                // for parsing and as the raw body in the failure.
                val errorBody = e.response()?.errorBody()?.string()
                val parsedError = errorBody?.let { errorResponse(it) }
                // Headers default to an empty map when the exception carries no response, and
                // error and payload stay null when the body is absent.
                Either.Left(
                    NetworkFailure.HttpFailure(
                        e,
                        parsedError?.error,
                        e.response()?.headers()?.toMap() ?: emptyMap(),
                        parsedError?.payload,
                        errorBody
                    )
                )
            } catch (e: IOException) {
                // Certificate pinning failures are logged before being reported as no connection
                if (e is SSLPeerUnverifiedException) {
                    // The logger is fetched from Koin only when this failure happens, not injected
                    // through the constructor.
                    KoinJavaComponent.get<Logger>(Logger::class.java).e("Got error $e on request")
                }
                // Every IOException, including TLS peer-verification failures, is reported as
                // NoConnection.
                Either.Left(NetworkFailure.NoConnection(e))
            }
        }
    }

    override suspend fun deleteBookmarkForArt(
        artId: Long,
        bookmarkId: String,
    ): Either<NetworkFailure, Unit> {
        // Uses the same error mapping as createTextBookmarkForArt; success carries only Unit.
        return withContext(coroutineDispatcherProvider.io()) {
            try {
                bookmarkApi.deleteTextBookmarkForArt(artId, bookmarkId)
                    .throwIfNotSuccess()
                Either.Right(Unit)
            } catch (e: HttpException) {
                val errorBody = e.response()?.errorBody()?.string()
                val parsedError = errorBody?.let { errorResponse(it) }
                Either.Left(
                    NetworkFailure.HttpFailure(
                        e,
                        parsedError?.error,
                        e.response()?.headers()?.toMap() ?: emptyMap(),
                        parsedError?.payload,
                        errorBody
                    )
                )
            } catch (e: IOException) {
                if (e is SSLPeerUnverifiedException) {
                    KoinJavaComponent.get<Logger>(Logger::class.java).e("Got error $e on request")
                }
                Either.Left(NetworkFailure.NoConnection(e))
            }
        }
    }

    override suspend fun requestBookmarks(artId: Long): Either<NetworkFailure, List<BookBookmarkDomain>> {
        // Only the network call runs on io; the payload is converted after withContext returns, on
        // the caller's dispatcher.
        return when (val result = withContext(coroutineDispatcherProvider.io()) {
            try {
                Either.Right(bookmarkApi.getTextBookmarksForArt(artId))
            } catch (e: HttpException) {
                val errorBody = e.response()?.errorBody()?.string()
                val parsedError = errorBody?.let { errorResponse(it) }
                Either.Left(
                    NetworkFailure.HttpFailure(
                        e,
                        parsedError?.error,
                        e.response()?.headers()?.toMap() ?: emptyMap(),
                        parsedError?.payload,
                        errorBody
                    )
                )
            } catch (e: IOException) {
                if (e is SSLPeerUnverifiedException) {
                    KoinJavaComponent.get<Logger>(Logger::class.java).e("Got error $e on request")
                }
                Either.Left(NetworkFailure.NoConnection(e))
            }
        }) {
            is Either.Right -> {
                // Each DTO gets the requested artId and, through mapDtoToDomain, is marked as
                // synced; a Left result is returned unchanged.
                Either.Right(result.value.payload.data.map { bookmarkDto ->
                    bookmarkMapper.mapDtoToDomain(artId, bookmarkDto)
                })
            }

            is Either.Left -> result
        }
    }

    /**
     * Unlike most methods here, this does not switch to io, so it runs on the caller's dispatcher.
     */
    override suspend fun clearLocalData() {
        bookmarkDao.clearTable()
    }

    /**
     * Schedules a one-shot TextBookmarkSyncWorker run that waits three seconds and for a connected
     * network, with the art id in the input data under BOOKMARK_SYNC_TEXT_ART_ID.
     */
    override fun syncBookmarks(artId: Long) {
        val data = Data.Builder()
            .putLong("BOOKMARK_SYNC_TEXT_ART_ID", artId)
            .build()

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val syncWorkRequest = OneTimeWorkRequest.Builder(TextBookmarkSyncWorker::class.java)
            .setInputData(data)
            .setInitialDelay(3, TimeUnit.SECONDS)
            .setConstraints(constraints)
            .addTag(TAG_BOOKMARK_SYNC_TEXT)
            .build()

        // The unique name joins art id and tag; for example, art 42 gives
        // "42TEXT_BOOKMARKS_WORK_SYNC". REPLACE cancels pending or running work of that name, so
        // quick repeated calls for one art leave only the last request, while different arts sync
        // independently.
        WorkManager.getInstance(context)
            .beginUniqueWork(
                "$artId$TAG_BOOKMARK_SYNC_TEXT",
                ExistingWorkPolicy.REPLACE,
                syncWorkRequest
            )
            .enqueue()
    }

    override suspend fun getBookmarkListFromLocal(artId: Long): List<SelectionNote> {
        return bookmarkDao.getAllBookmarkListForArt(artId).map { dbBookmark ->
            bookmarkMapper.mapDatabaseModelToDomain(dbBookmark)
        }
    }

    override suspend fun getNotSyncedBookmarksForArt(artId: Long): List<BookBookmarkDomain> {
        return withContext(coroutineDispatcherProvider.io()) {
            bookmarkDao.getBookmarksBySyncedStatusForArt(artId, false).map { dbBookmark ->
                bookmarkMapper.mapDatabaseModelToBookBookmarkDomain(dbBookmark)
            }
        }
    }

    /**
     * BookmarkRepositoryImplInsertBookmarksClosure2 is the block run on io: it maps every bookmark
     * to an entity and stores them all with a single insertList call.
     */
    override suspend fun insertBookmarks(bookmarks: List<BookBookmarkDomain>) {
        withContext(
            coroutineDispatcherProvider.io(),
            BookmarkRepositoryImplInsertBookmarksClosure2(bookmarks, this)
        )
    }

    /**
     * Each bookmark is marked in its own DAO call with its own lastUpdate; an empty list does
     * nothing, and no dispatcher switch happens.
     */
    override suspend fun updateLocalSyncedStatus(bookmarkList: List<SelectionNote>) {
        bookmarkList.forEach { bookmark ->
            bookmarkDao.markAsSyncedWithServer(
                bookmarkId = bookmark.id,
                lastUpdate = bookmark.lastUpdate
            )
        }
    }

    /**
     * Passing false returns the bookmarks not flagged for deletion, the complement of
     * getMarkedToDeleteBookmarkList, which passes true.
     */
    override suspend fun getAllNotDeletedBookmarkListFromLocal(artId: Long): List<SelectionNote> {
        return withContext(coroutineDispatcherProvider.io()) {
            bookmarkDao.getBookmarkListForArtByMarkedAsReadyToDelete(
                artId = artId,
                markedAsReadyToDelete = false
            ).map { dbBookmark -> bookmarkMapper.mapDatabaseModelToDomain(dbBookmark) }
        }
    }

    override suspend fun getMarkedToDeleteBookmarkList(artId: Long): List<SelectionNote> {
        return bookmarkDao.getBookmarkListForArtByMarkedAsReadyToDelete(
            artId,
            markedAsReadyToDelete = true
        )
            .map { dbBookmark -> bookmarkMapper.mapDatabaseModelToDomain(dbBookmark) }
    }

    override suspend fun updateBookmarkInLocalStorage(bookmark: SelectionNote) {
        return withContext(coroutineDispatcherProvider.io()) {
            bookmarkDao.insert(bookmarkMapper.mapDomainToDatabaseModel(bookmark))
        }
    }

    /**
     * Every note is converted first, including HTML stripping, and then the whole list goes to the
     * DAO in one overrideAllBookmarkForArt call for the art.
     */
    override suspend fun overrideBookmarkListInLocalStorage(
        artId: Long,
        newBookmarkList: List<SelectionNote>
    ) {
        val notesList = newBookmarkList.map { note ->
            bookmarkMapper.mapDomainToDatabaseModel(note)
        }

        bookmarkDao.overrideAllBookmarkForArt(artId, notesList)
    }

    override suspend fun removeMarkedToDeleteBookmarkListFromLocalStorage(artId: Long) {
        bookmarkDao.deleteAllMarkedAsReadyToDelete(artId)
    }

    private companion object {
        /**
         * Used as the work tag and as the suffix of the unique work name in syncBookmarks.
         */
        const val TAG_BOOKMARK_SYNC_TEXT = "TEXT_BOOKMARKS_WORK_SYNC"
    }
}
