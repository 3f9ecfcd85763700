/*
 * Synchronizes one book's audio bookmarks with the server as a WorkManager job. The job reads a
 * book id from its input data and deletes invalid local bookmarks that are not yet synchronized.
 * It then asks the catalit client for the server's bookmarks and suspends until one of two
 * callback objects resumes the continuation. Those callbacks receive this worker, which exposes
 * internal helpers to convert server bookmarks, merge local changes into them, compute a missing
 * percent and save the result. Koin supplies the use case, logger and repository lazily on first
 * access.
 */
package ru.calvovel.android.player.shared.additional

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.bookinfo.domain.usecase.GetDetailedCardBookInfoUseCase
import ru.calvovel.android.core.models.Bookmark
import ru.calvovel.android.core.models.downloader.ServerBookSources
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.models.CatalitAudioBookmark
import ru.calvovel.android.network.models.CatalitAudioBookmarkList
import ru.calvovel.android.player.shared.domain.repository.BookmarkRepository
import ru.calvovel.android.requestdata.domain.RequestDataStrategy
import kotlin.coroutines.resume

/**
 * Synchronize audio bookmarks with server.
 */
class BookmarkSyncWorker(
        context: Context,
        workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams), KoinComponent {

    private val getDetailedCardBookInfoUseCase: GetDetailedCardBookInfoUseCase by inject()
    internal val logger: Logger by inject()
    private val bookmarkRepository: BookmarkRepository by inject()

    companion object{
        private const val SYNC_BOOKMARK_TAG = "SYNC_BOOKMARK_TAG"
        // Key for the book id in the input data, and again in the output data of a successful run.
        const val PARAM_BOOK_ID = "param_book_id"
    }

    override suspend fun doWork(): Result {
        // A missing key yields the -1 default, so the job fails at once without any repository or
        // network call.
        val bookId = inputData.getLong(PARAM_BOOK_ID, -1)
        if(bookId == -1L){
            return Result.failure()
        }

        logger.d(SYNC_BOOKMARK_TAG, "BookmarkSyncWorker start for book: $bookId")
        // The cleanup is awaited in full before the server request starts.
        cleanInvalidBookmarks(bookId)
        // The worker stays suspended until a callback resumes this continuation, and both
        // callbacks get the same instance. If the worker's coroutine is cancelled, this wait is
        // cancelled as well.
        return suspendCancellableCoroutine { continuation ->
            LTCatalitClient.getInstance().requestAudioBookmarks(bookId, true, null,
                    BookmarkSyncWorkerDoWorkClosure2x1(this, bookId, continuation),
                    BookmarkSyncWorkerDoWorkClosure2x2(this, continuation))
        }
    }

    /**
     * Only bookmarks that are not yet synchronized are checked. A removal that reports false is
     * only logged, and the loop goes on to the next bookmark.
     */
    private suspend fun cleanInvalidBookmarks(bookId: Long){
        val bookmarksNotSynchronized = bookmarkRepository.getNotSynchronizedBookmarks(bookId)
        logger.d(SYNC_BOOKMARK_TAG, "cleanInvalidBookmarks")
        bookmarksNotSynchronized.forEach {
            if (!it.isValidBookmark()) {
                logger.d(SYNC_BOOKMARK_TAG, "Delete ${it.id}")
                val isBookmarkDeleted = bookmarkRepository.removeBookmark(it)
                logger.d(SYNC_BOOKMARK_TAG, "Success $isBookmarkDeleted")
            }
        }
        logger.d(SYNC_BOOKMARK_TAG, "Finish cleanInvalidBookmarks")
    }

    /**
     * Builds one local Bookmark per server entry, in server order, and carries the server's lockId
     * onto the returned list. A server entry with a null percent makes the !! throw a
     * NullPointerException.
     */
    internal fun convertBookmarksFromServer(catalitAudioBookmarksList: CatalitAudioBookmarkList, bookId: Long): BookmarkList{
        val bookmarkList = arrayListOf<Bookmark>()
        logger.d(SYNC_BOOKMARK_TAG, "Start convert bookmark")
        catalitAudioBookmarksList.bookmarks.forEach { catalitAudioBookmark ->
            with(catalitAudioBookmark) {
                val bookmark = Bookmark.newInstance(id, bookId, group, second, chapterIndex, lastUpdate, title, percent!!.toInt())
                logger.d(SYNC_BOOKMARK_TAG, "------")
                logger.d(SYNC_BOOKMARK_TAG, "Bookmark from server")
                logger.d(SYNC_BOOKMARK_TAG, catalitAudioBookmark.toString())
                logger.d(SYNC_BOOKMARK_TAG, "Converted Bookmark")
                logger.d(SYNC_BOOKMARK_TAG, bookmark.toString())
                bookmarkList.add(bookmark)
            }
        }
        return BookmarkList(bookmarkList).apply { lockId = catalitAudioBookmarksList.lockId }
    }

    /**
     * Runs on the IO dispatcher because the book info may come from cache or network, and it
     * returns 0 when the book info or its file list is null. For example, if chapters 0 and 1 last
     * 300 and 200 seconds, the bookmark is at second 50 of chapter 2 and the book totals 1000
     * seconds, the result is (50 + 500) * 100 / 1000 = 55.0.
     */
    internal suspend fun countPercent(bookmark: Bookmark): Float = withContext(Dispatchers.IO) {
        var summarySecondFromChapters = 0

        val bookInfo = getDetailedCardBookInfoUseCase(bookmark.bookId, RequestDataStrategy.CACHE_OR_NETWORK)
        bookInfo?.artFileListWrapper?.let {
            val totalBookTime = bookInfo.getTotalTime(it).toLong()
            // Sums the durations of every chapter before the bookmark's own chapter, so the result
            // is the share of the book already played. The bookmark's offset is added to that
            // sum. A chapter that comes back null is
            // reported and adds nothing.
            for (i in 0 until bookmark.chapterIndex) {
                it.getAudioChapter(i)?.let { audioChapter ->
                    summarySecondFromChapters += audioChapter.durationInSeconds.toInt()
                } ?: ServerBookSources.audioChapterNullNonFatal(
                    bookInfo, it, i, it.audioNumChapters)
            }
            ((bookmark.second + summarySecondFromChapters) * 100).toFloat() / totalBookTime
        } ?: 0f
    }

    /**
     * Delegates to the repository, the same source the cleanup step reads.
     */
    internal suspend fun getNotSynchronizedBookmarks(bookId: Long) =
            bookmarkRepository.getNotSynchronizedBookmarks(bookId)

    /**
     * Each local bookmark is compared by id with every server bookmark. A match marked for delete
     * queues its id for deletion. A match with a newer lastUpdate overwrites the server entry in
     * place and is queued for upload. Any other match leaves the server copy untouched. The server
     * list is changed in place, so after this call it holds the merged set. The pair holds the
     * uploads first and the ids to delete second.
     */
    internal suspend fun mergeBookmarks(bookId: Long, bookmarksFromServer: BookmarkList, notSynchronizedBookmarks: List<Bookmark>)
            : Pair<List<CatalitAudioBookmark>, List<String>> {
        val bookmarksToDelete = arrayListOf<String>()
        val bookmarksToReplace = arrayListOf<Bookmark>()
        logger.d(SYNC_BOOKMARK_TAG, "------")
        logger.d(SYNC_BOOKMARK_TAG, "Start merge")
        notSynchronizedBookmarks.forEach { notSyncBookmark ->
            logger.d(SYNC_BOOKMARK_TAG, "notSyncBookmark")
            logger.d(SYNC_BOOKMARK_TAG, notSyncBookmark.toString())
            var replaceNotSynced = false
            // Overwriting by index keeps the list size unchanged during the scan, and any append
            // happens only after the scan ends. If the server sends the same id twice, each copy
            // is handled, so an id can be queued twice.
            for (i in bookmarksFromServer.bookmarkCount - 1 downTo 0) {
                val serverBookmark = bookmarksFromServer.bookmarks[i]
                logger.d(SYNC_BOOKMARK_TAG, "------")
                logger.d(SYNC_BOOKMARK_TAG, "serverBookmark")
                logger.d(SYNC_BOOKMARK_TAG, serverBookmark.toString())
                if (serverBookmark.id == notSyncBookmark.id) {
                    when {
                        notSyncBookmark.isMarkToDelete -> {
                            logger.d(SYNC_BOOKMARK_TAG, "bookmarksToDelete ${notSyncBookmark.id}")
                            bookmarksToDelete.add(notSyncBookmark.id)
                        }
                        notSyncBookmark.lastUpdate.after(serverBookmark.lastUpdate) -> {
                            logger.d(SYNC_BOOKMARK_TAG, "bookmarksToReplace ${notSyncBookmark.id}")
                            bookmarksFromServer.bookmarks[i] = notSyncBookmark
                            bookmarksToReplace.add(notSyncBookmark)
                        }
                    }
                    replaceNotSynced = true
                }
            }
            // A local bookmark that matches nothing is added as new unless it is marked for
            // delete. In that case it is simply dropped.
            if (!replaceNotSynced && !notSyncBookmark.isMarkToDelete) {
                bookmarksFromServer.bookmarks.add(notSyncBookmark)
                bookmarksToReplace.add(notSyncBookmark)
            }
        }
        logger.d(SYNC_BOOKMARK_TAG, "------")
        // A bookmark without a stored percent gets one from countPercent, which may cause a
        // network request for each such bookmark.
        val catalitBookmarksList = arrayListOf<CatalitAudioBookmark>().apply {
            bookmarksToReplace.forEach {
                val catalitAudioBookmark = CatalitAudioBookmark(
                        it.id,
                        bookId,
                        it.title,
                        it.group,
                        it.lastUpdate,
                        it.chapterIndex.toString(),
                        it.chapterIndex,
                        it.second,
                        it.percent?.toFloat() ?: countPercent(it)
                )
                logger.d(SYNC_BOOKMARK_TAG, "bookmark")
                logger.d(SYNC_BOOKMARK_TAG, it.toString())
                logger.d(SYNC_BOOKMARK_TAG, "catalitAudioBookmark")
                logger.d(SYNC_BOOKMARK_TAG, catalitAudioBookmark.toString())
                add(catalitAudioBookmark)
            }
        }

        return Pair(catalitBookmarksList, bookmarksToDelete)
    }

    /**
     * Saves every bookmark of the given list, then resumes with success and the book id in the
     * output data. The isActive check skips resuming a continuation that was already cancelled or
     * resumed.
     */
    internal suspend fun resumeCompleteSyncSuccessResult(bookmarkList: BookmarkList, bookId: Long, continuation: CancellableContinuation<Result>) =
            with(bookmarkList.bookmarks) {
                saveSynchronizedBookmarksInDb(this, bookId)
                logger.d(SYNC_BOOKMARK_TAG, "sync for book $bookId success")
                if(continuation.isActive)
                    continuation.resume(Result.success(Data.Builder().putLong(PARAM_BOOK_ID, bookId).build()))
            }

    /**
     * Passes the bookId along so the repository can store the list for that book.
     */
    internal suspend fun saveSynchronizedBookmarksInDb(newBookmarks: List<Bookmark>, bookId: Long){
        bookmarkRepository.saveSynchronizedBookmarksInDb(newBookmarks, bookId)
    }
}
