/*
 * Synchronizes one book's audio bookmarks with the server as a background WorkManager job. doWork
 * reads the book id from input data and fetches the server list through LTCatalitClient. It merges
 * that list with local bookmarks not yet synced, sorting each one into a post list, a delete-id
 * list or neither, and appends the unsynced last-listen auto bookmark to the post list. If
 * anything needs sending, postBookmark sends it with the lockId from the fetched list. On success,
 * or when nothing needs sending, the server's bookmarks are written back locally as synchronized,
 * and any network failure ends the job with Result.failure().
 */
package ru.calvovel.android.audiobookmark.data.datasource

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.suspendCancellableCoroutine
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.audiobookmark.domain.models.AudioBookmarkDomain
import ru.calvovel.android.audiobookmark.domain.repository.AudioAutoBookmarkRepository
import ru.calvovel.android.audiobookmark.domain.repository.AudioBookmarkRepository
import ru.calvovel.android.commons.di.DiInitializer
import ru.calvovel.android.core.models.book.domain.AudioAutoBookmarkDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.intersection.CatalitNetworkFailure
import ru.calvovel.android.network.intersection.errorCode
import ru.calvovel.android.network.intersection.errorMessage
import ru.calvovel.android.network.models.CatalitAudioBookmark
import ru.calvovel.android.network.models.CatalitAudioBookmarkList
import java.util.Date
import kotlin.coroutines.resume

/**
 * Dependencies come from Koin through KoinComponent and resolve lazily on first access, so the
 * first one doWork touches is diInitializer, before initDi runs.
 */
class BookmarkSyncWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams),
    KoinComponent {

    private val logger: Logger by inject()
    private val bookmarkRepository: AudioBookmarkRepository by inject()
    private val autoBookmarkRepository: AudioAutoBookmarkRepository by inject()
    private val diInitializer: DiInitializer by inject()

    companion object {
        private const val TAG = "SYNC_BOOKMARK_TAG"
        // Input-data key for the Long book id; a worker enqueued without it reads the -1 default
        // and fails at once.
        const val PARAM_BOOK_ID = "param_book_id"
    }

    /**
     * Turns the callback-based postAudioBookmarks into a suspend call that resumes with
     * Right(Unit) on success, or with Left carrying the server's code and message, "None" when the
     * message is null.
     */
    private suspend fun postBookmark(
        bookId: Long,
        bookmarks: List<CatalitAudioBookmark>,
        bookmarksToDelete: List<String>,
        lockId: String
    ): Either<CatalitNetworkFailure, Unit> {
        return suspendCancellableCoroutine { continuation ->
            val successHandler = LTCatalitClient.SuccessHandler {
                // The isActive check skips a callback that arrives after the coroutine was
                // cancelled or already resumed.
                if (continuation.isActive) {
                    continuation.resume(Either.Right(Unit))
                }
            }

            val errorHandler = LTCatalitClient.ErrorHandler { errorCode, errorMessage ->
                if (continuation.isActive) {
                    continuation.resume(
                        Either.Left(
                            CatalitNetworkFailure(
                                errorCode,
                                errorMessage ?: "None"
                            )
                        )
                    )
                }
            }

            val catalitClient = LTCatalitClient.getInstance()
            catalitClient.postAudioBookmarks(
                bookId,
                bookmarks,
                bookmarksToDelete,
                lockId,
                successHandler,
                errorHandler
            )
        }
    }

    // Marks synchronized local bookmarks that are missing on the server for deletion
    private suspend fun detektAndDeleteRemoteDeleteBookmarks(
        bookId: Long,
        bookmarks: MutableList<AudioBookmarkDomain>
    ) {
        // orEmpty treats a null result from the repository as no local bookmarks, so nothing gets
        // marked.
        val localBookmarks = bookmarkRepository.getBookmarks(bookId).orEmpty()
        val remoteBookmarkIds = bookmarks.map { it.id }.toSet()

        // Only already synced bookmarks are candidates, since an unsynced local bookmark absent on
        // the server is new and doWork posts it instead. Example: local A (synced), B (synced), C
        // (unsynced) with remote {A} yields only B, copied with markToDelete = true.
        val bookmarksToDelete = localBookmarks.filter { bookmark ->
            bookmark.synchronizedWithServer && !remoteBookmarkIds.contains(bookmark.id)
        }.map { bookmark ->
            bookmark.copy(
                markToDelete = true
            )
        }
        // Saves only the marked copies; bookmarks still present on the server are not touched
        // here.
        bookmarkRepository.saveBookmarkLocal(bookmarksToDelete)
    }

    override suspend fun doWork(): Result {
        // Called before any other injected member is used.
        diInitializer.initDi(javaClass)
        val extras = inputData
        // getLong returns the -1 default when PARAM_BOOK_ID is absent, which ends the job as a
        // failure without any network call.
        val bookId = extras.getLong(PARAM_BOOK_ID, -1L)
        if (bookId == -1L) return Result.failure()
        logger.d(TAG, "BookmarkSyncWorker start for book: $bookId")
        val catalitClient = LTCatalitClient.getInstance()

        // Fetches the server's bookmark list for the book, folding the client's success and error
        // callbacks into one Either result.
        val result = suspendCancellableCoroutine<Either<CatalitNetworkFailure, CatalitAudioBookmarkList>> { continuation ->
            val successHandler = LTCatalitClient.SuccessHandlerData<CatalitAudioBookmarkList> { bookmarkList ->
                if (continuation.isActive) {
                    continuation.resume(Either.Right(bookmarkList))
                }
            }

            val errorHandler = LTCatalitClient.ErrorHandler { errorCode, errorMessage ->
                if (continuation.isActive) {
                    continuation.resume(
                        Either.Left(
                            CatalitNetworkFailure(
                                errorCode,
                                errorMessage ?: "None"
                            )
                        )
                    )
                }
            }

            catalitClient.requestAudioBookmarks(
                bookId,
                true,
                "1",
                successHandler,
                errorHandler
            )
        }

        val remoteBookmarks: MutableList<AudioBookmarkDomain>
        val bookmarksList: CatalitAudioBookmarkList
        when (result) {
            is Either.Left -> {
                logger.d(
                    TAG,
                    "fail requestAudioBookmarks errorCode: ${result.value.errorCode}, errorMessage: ${result.value.errorMessage}"
                )
                return Result.failure()
            }

            is Either.Right -> {
                // A Right holding a null list is also a failure, because the lockId from this list
                // is needed for the later post.
                bookmarksList = result.value ?: return Result.failure()
                // lastUpdate's millisecond time becomes createdAt so it compares directly with
                // local createdAt in the merge; a null title becomes an empty string.
                remoteBookmarks =
                    bookmarksList.bookmarks.map { bookmark ->
                        AudioBookmarkDomain(
                            chapterIndex = bookmark.chapterIndex,
                            artId = bookmark.bookId,
                            percent = bookmark.percent.toFloat(),
                            positionInSeconds = bookmark.second,
                            title = bookmark.title ?: "",
                            id = bookmark.id,
                            createdAt = bookmark.lastUpdate.time
                        )
                    }
                        .toMutableList()
            }
        }

        // Only local bookmarks not yet synced take part in the merge; synced ones are handled by
        // detektAndDeleteRemoteDeleteBookmarks.
        val localBookmarks = bookmarkRepository.getNotSyncBookmarks(bookId)
        logger.d(TAG, "------")
        logger.d(TAG, "Start merge")
        val bookmarksToDeleteId = mutableListOf<String>()
        val bookmarksToPost = mutableListOf<AudioBookmarkDomain>()
        // Indexing remote bookmarks by id gives a map lookup per local bookmark instead of a list
        // scan.
        val remoteBookmarksById = remoteBookmarks.associateBy { it.id }
        localBookmarks.forEach { notSyncBookmark ->
            logger.d(TAG, "notSyncBookmark: $notSyncBookmark")
            val currentBookmark = remoteBookmarksById[notSyncBookmark.id]
            // If the bookmark is on the server and marked to delete, its id is sent for deletion.
            // If it is on the server and newer locally, it is posted, and otherwise it is left
            // alone. If it is absent from the server, it is posted unless marked to delete, in
            // which case it is dropped. Example: local createdAt 2000 against remote 1500 posts
            // it; 1500 against 1500 does not.
            if (currentBookmark != null) {
                if (notSyncBookmark.markToDelete) {
                    bookmarksToDeleteId.add(notSyncBookmark.id)
                    logger.d(TAG, "Bookmark to delete: ${notSyncBookmark.id}")
                } else if (notSyncBookmark.createdAt > currentBookmark.createdAt) {
                    bookmarksToPost.add(notSyncBookmark)
                    logger.d(TAG, "Bookmark to replace: ${notSyncBookmark.id}")
                } else {
                    logger.d(TAG, "Bookmark not modified: ${notSyncBookmark.id}")
                }
            } else {
                if (!notSyncBookmark.markToDelete) {
                    bookmarksToPost.add(notSyncBookmark)
                    logger.d(TAG, "New bookmark added: ${notSyncBookmark.id}")
                }
            }
        }
        logger.d(TAG, "------")

        val autoBookmark = autoBookmarkRepository.getLastAutoBookmarkLocal(bookId)
        // The auto bookmark is sent only while unsynced, with the fixed title last_listen_position
        // and "0" in the fourth field where user bookmarks carry "1".
        val userAutoBookmark = if (autoBookmark != null && !autoBookmark.synchronizedWithServer) {
            listOf(
                CatalitAudioBookmark(
                    autoBookmark.id,
                    autoBookmark.artId,
                    "last_listen_position",
                    "0",
                    Date(autoBookmark.createdAt),
                    "",
                    autoBookmark.chapterIndex,
                    autoBookmark.positionInSeconds,
                    autoBookmark.percent
                )
            )
        } else emptyList()

        // Runs before the early return so that removals made on the server are recorded locally
        // even when there is nothing to post.
        detektAndDeleteRemoteDeleteBookmarks(bookId, remoteBookmarks)

        // With nothing to send, the fetched server state is taken as final and saved locally as
        // synchronized, and the post call is skipped.
        if (bookmarksToPost.isEmpty() &&
            bookmarksToDeleteId.isEmpty() &&
            userAutoBookmark.isEmpty()
        ) {
            val updatedBookmarks =
                remoteBookmarks.map { bookmark -> bookmark.copy(synchronizedWithServer = true) }
            resumeCompleteSyncSuccessResult(updatedBookmarks)
            return Result.success()
        }

        // Converts the merged bookmarks back to the network model in the same field order as the
        // auto bookmark.
        val catalitBookmarksToPost = bookmarksToPost.map { bookmarkDomain ->
            CatalitAudioBookmark(
                bookmarkDomain.id,
                bookmarkDomain.artId,
                bookmarkDomain.title,
                "1",
                Date(bookmarkDomain.createdAt),
                "",
                bookmarkDomain.chapterIndex,
                bookmarkDomain.positionInSeconds,
                bookmarkDomain.percent
            )
        }

        val bookmarkListToPost = catalitBookmarksToPost + userAutoBookmark

        // The lockId received with the fetched list is passed back with the post.
        val postResult = postBookmark(
            bookId,
            bookmarkListToPost,
            bookmarksToDeleteId,
            bookmarksList.lockId
        )
        when (postResult) {
            is Either.Left -> {
                logger.d(
                    TAG,
                    "fail postAudioBookmarks " +
                        "errorCode: ${postResult.value.errorCode}, " +
                        "errorMessage: ${postResult.value.errorMessage}"
                )
                return Result.failure()
            }

            else -> {
                // The saved result is built from the server list. Where an unsynced local bookmark
                // has the same id, that local copy is kept and marked synced; otherwise the server
                // copy is. Ids sent for deletion get markToDelete = true.
                val updatedBookmarks = remoteBookmarks.map { remoteBookmark ->
                    val markToDelete = bookmarksToDeleteId.contains(remoteBookmark.id)
                    localBookmarks.find { it.id == remoteBookmark.id }?.copy(
                        synchronizedWithServer = true,
                        markToDelete = markToDelete,
                    )
                        ?: remoteBookmark.copy(
                            synchronizedWithServer = true,
                            markToDelete = markToDelete,
                        )
                }.toMutableList()
                // Saved as synchronized whenever an auto bookmark exists, including one that was
                // already synced and so was not sent.
                if (autoBookmark != null) {
                    autoBookmarkRepository.saveBookmarkLocal(
                        autoBookmark.copy(
                            synchronizedWithServer = true
                        )
                    )
                }
                resumeCompleteSyncSuccessResult(updatedBookmarks)
                return Result.success()
            }
        }
    }

    /**
     * Final local write of a sync pass; both success paths of doWork end here.
     */
    private suspend fun resumeCompleteSyncSuccessResult(
        bookmarks: List<AudioBookmarkDomain>,
    ) {
        logger.d(TAG, "resumeCompleteSyncSuccessResult: $bookmarks")
        bookmarkRepository.saveBookmarkLocal(bookmarks)
    }
}
