/*
 * Reconciles one book's server bookmarks with its unsynchronized local bookmarks once the server
 * list arrives. Both lists go through removeExtraLastListenBookmarks. mergeBookmarks then splits
 * the result into bookmarks to add and IDs to delete. If both are empty, the bookmarks are marked
 * synchronized and the sync completes at once. Otherwise the changes are posted, and the post's
 * callbacks finish the sync. The caller's continuation is the single exit: it is resumed with
 * failure on a post error, and otherwise handed to resumeCompleteSyncSuccessResult.
 */
package ru.calvovel.android.player.shared.additional

import androidx.work.ListenableWorker
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.runBlocking
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.models.CatalitAudioBookmarkList
import kotlin.coroutines.resume

internal class BookmarkSyncWorkerDoWorkClosure2x1<T>(
    private val worker: BookmarkSyncWorker,
    private val bookId: Long,
    private val continuation: CancellableContinuation<ListenableWorker.Result>,
) : LTCatalitClient.SuccessHandlerData<CatalitAudioBookmarkList> {
    override fun handleSuccess(catalitAudioBookmarkList: CatalitAudioBookmarkList) {
        val bookmarkList = worker.convertBookmarksFromServer(catalitAudioBookmarkList, bookId)
        worker.logger.d("SYNC_BOOKMARK_TAG", "bookmarkList")
        worker.logger.d("SYNC_BOOKMARK_TAG", "${bookmarkList.bookmarks}")
        // The server list is replaced by its filtered copy, so the merge and the completion call
        // only see bookmarks that survived the filter.
        bookmarkList.bookmarks = ArrayList(bookmarkList.bookmarks.toList().removeExtraLastListenBookmarks())
        worker.logger.d("SYNC_BOOKMARK_TAG", "bookmarkList after clear")
        worker.logger.d("SYNC_BOOKMARK_TAG", "${bookmarkList.bookmarks}")

        // handleSuccess is a plain callback rather than a suspend function, so runBlocking blocks
        // the callback's thread until the suspend lookup returns.
        var notSynchronizedBookmarks = runBlocking {
            worker.getNotSynchronizedBookmarks(bookId)
        }
        worker.logger.d("SYNC_BOOKMARK_TAG", "notSynchronizedBookmarks")
        worker.logger.d("SYNC_BOOKMARK_TAG", "${notSynchronizedBookmarks}")
        notSynchronizedBookmarks = notSynchronizedBookmarks.removeExtraLastListenBookmarks()
        worker.logger.d(
            "SYNC_BOOKMARK_TAG",
            "notSynchronizedBookmarks after clear"
        )
        worker.logger.d("SYNC_BOOKMARK_TAG", "${notSynchronizedBookmarks}")

        // The pair's second element holds bookmark IDs, which the post-success handler matches
        // against each bookmark's id.
        val (bookmarkToAdd, bookmarkToDelete) = runBlocking {
            worker.mergeBookmarks(bookId, bookmarkList, notSynchronizedBookmarks)
        }
        worker.logger.d("SYNC_BOOKMARK_TAG", "bookmarkToAdd")
        worker.logger.d("SYNC_BOOKMARK_TAG", "$bookmarkToAdd")
        worker.logger.d("SYNC_BOOKMARK_TAG", "bookmarkToDelete")
        worker.logger.d("SYNC_BOOKMARK_TAG", "$bookmarkToDelete")

        // With nothing to add or delete, the network post is skipped and every server bookmark is
        // treated as already synchronized.
        if (bookmarkToAdd.isEmpty() && bookmarkToDelete.isEmpty()) {
            bookmarkList.getBookmarks().forEach { it.isSynchronized = true }
            runBlocking {
                worker.resumeCompleteSyncSuccessResult(bookmarkList, bookId, continuation)
            }
        } else {
            worker.logger.d("SYNC_BOOKMARK_TAG", "postAudioBookmarks")
            LTCatalitClient.getInstance().postAudioBookmarks(
                bookId,
                bookmarkToAdd,
                bookmarkToDelete,
                bookmarkList.lockId,
                LTCatalitClient.SuccessHandler {
                    // Each bookmark is checked against every ID to delete. With bookmarks 1, 2 and
                    // 3 and deletions [2], only bookmark 2 gets markToDelete, yet all three become
                    // synchronized.
                    bookmarkList.bookmarks.forEach { bookmark ->
                        for (id in bookmarkToDelete) {
                            if (id == bookmark.id) {
                                bookmark.markToDelete = true
                            }
                        }
                        bookmark.isSynchronized = true
                    }
                    runBlocking {
                        worker.resumeCompleteSyncSuccessResult(bookmarkList, bookId, continuation)
                    }
                },
                LTCatalitClient.ErrorHandler { errorCode, errorMessage ->
                    worker.logger.d(
                        "SYNC_BOOKMARK_TAG",
                        "fail postAudioBookmarks errorCode: $errorCode, errorMessage: $errorMessage",
                    )
                    // Resuming a continuation that has already been resumed throws, so failure is
                    // reported only while it is still active.
                    if (continuation.isActive) {
                        continuation.resume(ListenableWorker.Result.failure())
                    }
                },
            )
        }
    }
}
