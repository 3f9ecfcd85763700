/*
 * Reconciles one book's audio bookmarks between the server and local storage as a WorkManager
 * coroutine worker. doWork reads the book id from input data and fetches the server list. Locally
 * synced bookmarks that are missing from that list are flagged for deletion, and the locally
 * unsynced bookmarks are sorted into new, deleted and edited groups. Each group goes through its
 * own per-bookmark request method, which returns only the bookmarks whose requests succeeded, now
 * marked synchronized. doWork lays those results over the server list and saves the merged list
 * through the repository.
 */
package ru.calvovel.android.audiobookmark.data.datasource

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.io.IOException
import java.util.Date
import javax.net.ssl.SSLPeerUnverifiedException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.audiobookmark.data.mapper.mapToDomain
import ru.calvovel.android.audiobookmark.data.mapper.parseTimeToString
import ru.calvovel.android.audiobookmark.data.mapper.toRequestDto
import ru.calvovel.android.audiobookmark.domain.models.AudioBookmarkDomain
import ru.calvovel.android.audiobookmark.domain.repository.AudioBookmarkRepository
import ru.calvovel.android.commons.di.DiInitializer
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.BookmarkApi
import ru.calvovel.android.network.foundation.models.bookmark.audio.AudiBookmarkUpdateRequestDto
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.network.foundation.utils.getErrorMessage
import ru.calvovel.android.network.foundation.utils.throwIfNotSuccess

@Suppress("BlockingMethodInNonBlockingContext", "TooManyFunctions")
class BookmarkFSyncWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams), KoinComponent {

    companion object {
        /**
         * Input-data key for the book id; when it is absent doWork reads -1 and fails the work.
         */
        const val BOOKMARK_PARAM_BOOK_ID = "bookmark_param_book_id"
    }

    /**
     * These dependencies are resolved lazily through Koin, on first access rather than at
     * construction.
     */
    private val logger: Logger by inject()
    private val bookmarkRepository: AudioBookmarkRepository by inject()
    private val bookmarkApi: BookmarkApi by inject()
    private val diInitializer: DiInitializer by inject()

    override suspend fun doWork(): Result {
        // This runs before the logger, repository or API is first touched in this method, so the
        // lazy lookups below happen after it.
        diInitializer.initDi(BookmarkFSyncWorker::class.java)
        val artId = inputData.getLong(BOOKMARK_PARAM_BOOK_ID, -1)
        // -1 is the sentinel that getLong returns for a missing key, so only a supplied id starts
        // a sync.
        return if (artId != -1L) {
            logger.d("SYNC_F_BOOKMARK_TAG", "BookmarkFSyncWorker start for book: $artId")
            // A connection or HTTP error here ends the work as failed before any local data is
            // changed; other exception types are not caught and propagate out of doWork.
            val dto = try {
                bookmarkApi.getAudioBookmarksForArt(artId)
            } catch (e: IOException) {
                logger.d("SYNC_F_BOOKMARK_TAG", "Failed with fetch bookmark for book: $artId. " +
                        "Error is ${getErrorMessage(e.noConnection())}")
                return Result.failure()
            } catch (e: HttpException) {
                logger.d("SYNC_F_BOOKMARK_TAG", "Failed with fetch bookmark for book: $artId. " +
                        "Error is ${getErrorMessage(e.httpFailure())}")
                return Result.failure()
            }

            // A null response, payload or data list fails the work. An empty list is not null and
            // proceeds, so every locally synced bookmark would then be flagged as deleted.
            val data = dto?.payload?.data
            if (data == null) {
                Result.failure()
            } else {
                // Despite the name, this holds the server's bookmarks mapped to domain objects for
                // this book.
                val notSyncBookmarks = data.map { it.mapToDomain(artId) }
                // This runs before the unsynced bookmarks are read, so any flags it writes are
                // already saved when that read happens.
                detektDeletedBookmarksOnServerAndDeleteInLocal(artId, notSyncBookmarks)
                val localNotSyncedBookmark = bookmarkRepository.getNotSyncBookmarks(artId)
                logger.d("SYNC_F_BOOKMARK_TAG", "------")
                logger.d("SYNC_F_BOOKMARK_TAG", "Start resolving local not synced bookmark status")
                val newBookmarks = mutableListOf<AudioBookmarkDomain>()
                val editedBookmarks = mutableListOf<AudioBookmarkDomain>()
                val deletedBookmarks = mutableListOf<AudioBookmarkDomain>()
                // Server bookmarks are keyed by id; if two share an id, associateBy keeps the
                // later one.
                notSyncBookmarks.associateBy { it.id }.let { notSyncBookmarksMap ->
                    localNotSyncedBookmark.forEach { bookmark ->
                        logger.d("SYNC_F_BOOKMARK_TAG","notSyncBookmark: $bookmark")
                        val notSyncedServerBookmark = notSyncBookmarksMap[bookmark.id]
                        // A local bookmark the server lacks is posted only if it is not marked for
                        // deletion; one that is absent and marked is skipped without any request.
                        if (notSyncedServerBookmark == null) {
                            if (!bookmark.markToDelete) {
                                newBookmarks.add(bookmark)
                                logger.d("SYNC_F_BOOKMARK_TAG","New bookmark added: ${bookmark.id}")
                            }
                        } else {
                            if (bookmark.markToDelete) {
                                deletedBookmarks.add(bookmark)
                                logger.d("SYNC_F_BOOKMARK_TAG","Bookmark to delete: ${bookmark.id}")
                            } else {
                                // A local copy is patched only when its createdAt is strictly
                                // newer, e.g. local 2000 against server 1500 patches, while 1500
                                // against 1500 is left alone.
                                if (bookmark.createdAt > notSyncedServerBookmark.createdAt) {
                                    editedBookmarks.add(bookmark)
                                    logger.d(
                                        "SYNC_F_BOOKMARK_TAG","Bookmark to patch: ${bookmark.id}")
                                } else {
                                    logger.d(
                                        "SYNC_F_BOOKMARK_TAG","Bookmark not modified: ${bookmark.id}")
                                }
                            }
                        }
                    }
                    logger.d("SYNC_F_BOOKMARK_TAG", "------")
                    // With nothing to push, the server list itself is saved as the local state.
                    if (newBookmarks.isEmpty() && deletedBookmarks.isEmpty() && editedBookmarks.isEmpty()) {
                        resumeCompleteSyncSuccessResult(notSyncBookmarks)
                        Result.success()
                    } else {
                        // The three calls run one after another, and a failure inside one does not
                        // stop the others.
                        val resultPost = postBookmarksOnServer(artId, newBookmarks)
                        val resultDelete = deleteBookmarksOnServer(artId, deletedBookmarks)
                        val resultEdit = patchBookmarksOnServer(artId, editedBookmarks)

                        val updatedBookmarksList = notSyncBookmarksMap
                            .toMutableMap()
                            .apply {
                                // Only successful requests appear in these results; a failed local
                                // change is left out of the saved list (its server copy removed) and
                                // stays unsynced for a later run.
                                (deletedBookmarks + editedBookmarks).forEach { remove(it.id) }
                                // Posted bookmarks are absent from the server map, so they are
                                // added rather than replaced. For example, with server {A, B}, a
                                // successful patch of A and a failed delete of B, the saved list
                                // holds only A, carrying its new createdAt and synced flag.
                                putAll(resultPost.associateBy { it.id })
                                putAll(resultDelete.associateBy { it.id })
                                putAll(resultEdit.associateBy { it.id })
                            }.values.toList()
                        resumeCompleteSyncSuccessResult(updatedBookmarksList)
                        Result.success()
                    }
                }
            }
        } else {
            // Reached only when the book id was missing from input data.
            logger.d("SYNC_F_BOOKMARK_TAG", "BookmarkFSyncWorker failed for book: $artId")
            Result.failure()
        }
    }

    /**
     * The given list is handed to the repository unchanged; both branches of doWork finish by
     * saving through this method.
     */
    internal suspend fun resumeCompleteSyncSuccessResult(bookmarksList: List<AudioBookmarkDomain>) {
        logger.d("SYNC_F_BOOKMARK_TAG", "resumeCompleteSyncSuccessResult: $bookmarksList")
        bookmarkRepository.saveBookmarkLocal(bookmarksList)
    }

    /**
     * Only local bookmarks already flagged as synchronized are checked, so local creations that
     * were never posted are not flagged here. The ones whose ids are missing from the server list
     * are copied with markToDelete set and saved; the repository call happens even when there are
     * none.
     */
    suspend fun detektDeletedBookmarksOnServerAndDeleteInLocal(
        artId: Long,
        notSyncBookmarks: List<AudioBookmarkDomain>
    ) {
        val bookmarks = bookmarkRepository.getBookmarks(artId).orEmpty()
        val bookmarkFromServerBookmarksId = notSyncBookmarks.map { it.id }.toSet()
        val localSyncedBookmarks = bookmarks.filter { it.synchronizedWithServer }
        val bookmarksToDeletedFromLocal = localSyncedBookmarks
            .filter { it.id !in bookmarkFromServerBookmarksId }
            .map { it.copy(markToDelete = true) }
        bookmarkRepository.saveBookmarkLocal(bookmarksToDeletedFromLocal)
    }

    /**
     * Bookmarks are posted one at a time, and a failed post is only logged. The returned copies
     * keep their local ids and are flagged synchronized; the response body is not read.
     */
    suspend fun postBookmarksOnServer(artId: Long, newBookmarks: List<AudioBookmarkDomain>): List<AudioBookmarkDomain> {
        val resultList = mutableListOf<AudioBookmarkDomain>()
        newBookmarks.forEach { bookmark ->
            val networkFailure = try {
                val audiBookmarkCreateRequestDto = bookmark.toRequestDto()
                val response = bookmarkApi.createAudioBookmarkForArt(artId, audiBookmarkCreateRequestDto)
                response.throwIfNotSuccess()
                null
            } catch (e: IOException) {
                e.noConnection()
            } catch (e: HttpException) {
                e.httpFailure()
            }
            if (networkFailure != null) {
                logger.d("SYNC_F_BOOKMARK_TAG", "Post bookmark: ${bookmark.id} on " +
                        "server ended with error: ${getErrorMessage(networkFailure)}")
            } else {
                logger.d("SYNC_F_BOOKMARK_TAG","Post bookmark: ${bookmark.id} on server success")
                resultList.add(bookmark.copy(synchronizedWithServer = true))
            }
        }
        return resultList
    }

    /**
     * A successful delete is returned still marked for deletion but now synchronized, so the saved
     * row records that the server removal went through.
     */
    suspend fun deleteBookmarksOnServer(artId: Long, deletedBookmarks: List<AudioBookmarkDomain>): List<AudioBookmarkDomain> {
        val resultList = mutableListOf<AudioBookmarkDomain>()
        deletedBookmarks.forEach { bookmark ->
            val networkFailure = try {
                val response = bookmarkApi.deleteAudioBookmarkForArt(artId, bookmark.id)
                response.throwIfNotSuccess()
                null
            } catch (e: IOException) {
                e.noConnection()
            } catch (e: HttpException) {
                e.httpFailure()
            }
            if (networkFailure != null) {
                logger.d(
                    "SYNC_F_BOOKMARK_TAG",
                    "Delete bookmark: ${bookmark.id} on server ended with error: ${getErrorMessage(networkFailure)}"
                )
            } else {
                logger.d("SYNC_F_BOOKMARK_TAG","Delete bookmark: ${bookmark.id} on server success")
                resultList.add(bookmark.copy(synchronizedWithServer = true, markToDelete = true))
            }
        }
        return resultList
    }

    suspend fun patchBookmarksOnServer(artId: Long, editedBookmarks: List<AudioBookmarkDomain>): List<AudioBookmarkDomain> {
        val resultList = mutableListOf<AudioBookmarkDomain>()
        editedBookmarks.forEach { bookmark ->
            val updateDate = Date().time
            val networkFailure = try {
                val yyyyMMddHHmmss = parseTimeToString(updateDate)
                val audiBookmarkUpdateRequestDto = AudiBookmarkUpdateRequestDto(
                    yyyyMMddHHmmss,
                    bookmark.title,
                )
                val response = bookmarkApi.updateAudioBookmarkForArt(
                    artId,
                    bookmark.id,
                    audiBookmarkUpdateRequestDto
                )
                response.throwIfNotSuccess()
                null
            } catch (e: IOException) {
                e.noConnection()
            } catch (e: HttpException) {
                e.httpFailure()
            }
            if (networkFailure != null) {
                logger.d(
                    "SYNC_F_BOOKMARK_TAG",
                    "Patch bookmark: ${bookmark.id} on server ended with error: ${getErrorMessage(networkFailure)}"
                )
            } else {
                logger.d(
                    "SYNC_F_BOOKMARK_TAG",
                    "Patch bookmark: ${bookmark.id} on server success"
                )
                // The stored createdAt becomes the patch time rather than the original creation
                // time.
                resultList.add(bookmark.copy(createdAt = updateDate, synchronizedWithServer = true))
            }
        }
        return resultList
    }

    /**
     * Every IO error becomes NoConnection; an SSL peer-verification error is also logged as a
     * warning through the logger fetched from the global Koin context.
     */
    private fun IOException.noConnection(): NetworkFailure {
        // Peer verification failures are reported through the globally registered logger
        if (this is SSLPeerUnverifiedException) {
            KoinJavaComponent.get<Logger>(Logger::class.java).w("Got error $this on request")
        }
        return NetworkFailure.NoConnection(this)
    }

    private fun HttpException.httpFailure(): NetworkFailure.HttpFailure {
        // The error body can be read only once, so the raw text is kept and passed both to the
        // parser and into the failure. A missing response or body leaves the error fields null and
        // the headers empty.
        val rawResponse = response()?.errorBody()?.string()
        val error = rawResponse?.let { errorResponse(it) }
        return NetworkFailure.HttpFailure(
            this,
            error?.error,
            response()?.headers()?.toMap() ?: emptyMap(),
            error?.payload,
            rawResponse
        )
    }

}
