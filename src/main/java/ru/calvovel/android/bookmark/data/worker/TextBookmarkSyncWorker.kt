/*
 * Runs as a WorkManager coroutine job that reconciles one book's text bookmarks between the server
 * and local storage. doWork reads the book id from the input data and fetches the server list. It
 * then flags local synced bookmarks that the server no longer has, and sorts each not-synced local
 * bookmark into a post list or a delete list. defineLocalBookmarkStatus sends those lists to the
 * server and merges the replies over the server list. resumeCompleteSyncSuccessResult stores that
 * merged list and then calls the removal use case for the book. Every dependency comes lazily from
 * Koin, and initDi is called before any other one is read.
 */
package ru.calvovel.android.bookmark.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.bookmark.domain.text.mapper.TextBookmarkDomainMapper
import ru.calvovel.android.bookmark.domain.text.models.BookBookmarkDomain
import ru.calvovel.android.bookmark.domain.text.usecase.DeleteTextBookmarksAndReturnThemUseCase
import ru.calvovel.android.bookmark.domain.text.usecase.GetBookmarkListFromLocalUseCase
import ru.calvovel.android.bookmark.domain.text.usecase.GetNotSyncedBookmarksUseCase
import ru.calvovel.android.bookmark.domain.text.usecase.GetTextBookmarksUseCase
import ru.calvovel.android.bookmark.domain.text.usecase.InsertBookmarksUseCase
import ru.calvovel.android.bookmark.domain.text.usecase.PostTextBookmarksAndReturnThemUseCase
import ru.calvovel.android.bookmark.domain.text.usecase.RemoveMarkedToDeleteBookmarkListFromLocalStorageUseCase
import ru.calvovel.android.commons.di.DiInitializer
import ru.calvovel.android.core.models.SelectionNote
import ru.calvovel.android.logger.Logger

/**
 * Key for the book id in the worker's input data; doWork reads the id under an identical string
 * literal, so changing this value alone makes every run fail on the missing id.
 */
const val BOOKMARK_SYNC_TEXT_ART_ID = "BOOKMARK_SYNC_TEXT_ART_ID"

/**
 * The worker's log calls pass this same text as a literal tag rather than referencing the
 * constant.
 */
const val SYNC_BOOKMARK_WORKER_TAG = "SYNC_BOOKMARK_WORKER_TAG"

class TextBookmarkSyncWorker(
    context: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters), KoinComponent {

    /**
     * Each `by inject()` resolves its dependency from Koin on first read, not at construction,
     * which lets doWork call initDi before the other fields are touched.
     */
    private val logger: Logger by inject()
    private val getBookmarkListFromLocalUseCase: GetBookmarkListFromLocalUseCase by inject()
    private val removeMarkedToDeleteBookmarkListFromLocalStorageUseCase:
        RemoveMarkedToDeleteBookmarkListFromLocalStorageUseCase by inject()
    private val insertBookmarksUseCase: InsertBookmarksUseCase by inject()
    private val getNotSyncedBookmarksUseCase: GetNotSyncedBookmarksUseCase by inject()
    private val deleteTextBookmarksAndReturnThemUseCase:
        DeleteTextBookmarksAndReturnThemUseCase by inject()
    private val postTextBookmarksAndReturnThemUseCase:
        PostTextBookmarksAndReturnThemUseCase by inject()
    private val getTextBookmarksUseCase: GetTextBookmarksUseCase by inject()
    private val textBookmarkDomainMapper: TextBookmarkDomainMapper by inject()
    private val diInitializer: DiInitializer by inject()

    override suspend fun doWork(): Result {
        diInitializer.initDi(TextBookmarkSyncWorker::class.java)
        // A missing key yields the default -1, so an enqueue without input data ends in the
        // failure branch below.
        val bookArtId = inputData.getLong("BOOKMARK_SYNC_TEXT_ART_ID", -1)

        if (bookArtId == -1L) {
            logger.d("SYNC_BOOKMARK_WORKER_TAG", "TextBookmarkSyncWorker failed for book: $bookArtId")
            return Result.failure()
        }

        logger.d("SYNC_BOOKMARK_WORKER_TAG", "TextBookmarkSyncWorker start for book: $bookArtId")
        // A null server reply fails the run before any local write; an empty list continues, so
        // every local synced bookmark is then flagged for deletion.
        val bookmarksFromServer = getTextBookmarksUseCase.invoke(bookArtId) ?: return Result.failure()

        // Uses the server list fetched above, so local bookmarks that were synced but have
        // vanished on the server get their delete flag before the classification below.
        detektDeletedBookmarksOnServerAndDeleteInLocal(bookArtId, bookmarksFromServer)

        val notSyncedBookmarks = getNotSyncedBookmarksUseCase.invoke(bookArtId)
        val bookmarksToDelete = arrayListOf<BookBookmarkDomain>()
        val bookmarksToPost = arrayListOf<BookBookmarkDomain>()

        logger.d("SYNC_BOOKMARK_WORKER_TAG","------")
        logger.d("SYNC_BOOKMARK_WORKER_TAG", "Start resolving local not synced bookmark status")
        // Keyed by id for constant-time lookup; if the server sent two bookmarks with one id, the
        // later one wins.
        val bookmarksFromServerMap = bookmarksFromServer.associateBy { it.id }
        // Four cases: absent on server and not flagged goes to post; present and flagged goes to
        // delete; present and not flagged is left alone; absent and flagged matches no branch and
        // is sent nowhere.
        notSyncedBookmarks.forEach { notSyncBookmark ->
            logger.d("SYNC_BOOKMARK_WORKER_TAG", "notSyncBookmark: $notSyncBookmark")
            val bookmarkFromSever = bookmarksFromServerMap[notSyncBookmark.id]
            if (bookmarkFromSever == null) {
                if (!notSyncBookmark.isMarkedAsNeedToDelete) {
                    bookmarksToPost.add(notSyncBookmark)
                    logger.d("SYNC_BOOKMARK_WORKER_TAG", "New bookmark added: ${notSyncBookmark.id}")
                }
            } else {
                if (notSyncBookmark.isMarkedAsNeedToDelete) {
                    bookmarksToDelete.add(notSyncBookmark)
                    logger.d("SYNC_BOOKMARK_WORKER_TAG", "Bookmark to delete: ${notSyncBookmark.id}")
                } else {
                    logger.d("SYNC_BOOKMARK_WORKER_TAG", "Bookmark not modified: ${notSyncBookmark.id}")
                }
            }
        }
        logger.d("SYNC_BOOKMARK_WORKER_TAG","------")

        return defineLocalBookmarkStatus(
            bookmarksToPost = bookmarksToPost,
            bookmarksToDelete = bookmarksToDelete,
            bookmarksOnServer = bookmarksFromServer,
            bookArtId = bookArtId
        )
    }

    /**
     * Posts new bookmarks, deletes marked bookmarks on the server and stores the merged result locally.
     */
    private suspend fun defineLocalBookmarkStatus(
        bookmarksToPost: List<BookBookmarkDomain>,
        bookmarksToDelete: List<BookBookmarkDomain>,
        bookmarksOnServer: List<BookBookmarkDomain>,
        bookArtId: Long
    ): Result {
        // With nothing to send, the server list is stored as fetched and no network call is made.
        if (bookmarksToPost.isEmpty() && bookmarksToDelete.isEmpty()) {
            resumeCompleteSyncSuccessResult(bookArtId, bookmarksOnServer)
            return Result.success()
        } else {
            // Posting runs before deleting, and each use case's returned bookmarks, not the
            // inputs, feed the merge below.
            val postedBookmarks = postTextBookmarksAndReturnThemUseCase.invoke(bookArtId, bookmarksToPost)
            val postedBookmarksMap = postedBookmarks.associateBy { it.id }

            val deletedBookmarks = deleteTextBookmarksAndReturnThemUseCase.invoke(bookArtId, bookmarksToDelete)
            val deletedBookmarksMap = deletedBookmarks.associateBy { it.id }

            val unsyncedBookmarksMap = bookmarksOnServer.associateBy { it.id }

            // Map plus lets later maps win on equal ids. Example: server ids 1 and 2, posted 3,
            // deleted 2 give ids 1, 2 and 3, with entry 2 taken from the delete reply.
            val updateBookmarks = (unsyncedBookmarksMap + postedBookmarksMap + deletedBookmarksMap).values.toList()

            // Both branches report success whatever the post and delete use cases returned.
            resumeCompleteSyncSuccessResult(bookArtId, updateBookmarks)
            return Result.success()
        }
    }

    /**
     * It's necessary complete the worker sync. Insert bookmarks to local DB and delete deleted from local DB
     */
    private suspend fun resumeCompleteSyncSuccessResult(bookArtId: Long, bookmarksForUpdateDb: List<BookBookmarkDomain>) {
        logger.d("SYNC_BOOKMARK_WORKER_TAG", "resumeCompleteSyncSuccessResult: $bookmarksForUpdateDb")
        // The insert runs before the removal call, so the merged list is written first.
        insertBookmarksUseCase.invoke(bookmarksForUpdateDb)
        removeMarkedToDeleteBookmarkListFromLocalStorageUseCase.invoke(bookArtId)
    }


    /**
     * Compares only bookmarks already marked synchronizedWithServer against the server ids.
     * Unsynced local ones are left for the classification in doWork.
     */
    private suspend fun detektDeletedBookmarksOnServerAndDeleteInLocal(bookArtId: Long, bookmarksFromServer: List<BookBookmarkDomain>) {
        val bookmarksFromLocalDb = getBookmarkListFromLocalUseCase.invoke(bookArtId)
        val syncedBookmarksFromLocalDb =
            bookmarksFromLocalDb.filter { localBookmark -> localBookmark.synchronizedWithServer }
        val localBookmarksMap =
            syncedBookmarksFromLocalDb.map { textBookmarkDomainMapper.mapSelectionNoteToBookmarkDomain(it) }
        val bookmarksFromServerIds = bookmarksFromServer.map { it.id }
        // A set makes each membership test below constant time, not a scan of the list.
        val bookmarksFromServerIdsSet = bookmarksFromServerIds.toSet()
        val bookmarksToDelete = localBookmarksMap.filter { it.id !in bookmarksFromServerIdsSet }
        // Copies keep every other field and only set the delete flag, then go back through the
        // same insert use case.
        val markedAsDeleteBookmarks = bookmarksToDelete.map { it.copy(isMarkedAsNeedToDelete = true) }
        insertBookmarksUseCase.invoke(markedAsDeleteBookmarks)
    }
}
