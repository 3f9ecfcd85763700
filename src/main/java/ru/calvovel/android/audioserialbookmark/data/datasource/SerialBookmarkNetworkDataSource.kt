/*
 * Schedules a one-time background job that syncs one book's serial bookmarks, handing the book id
 * to SerialBookmarkFSyncWorker through the work input data. The job waits WORK_WAIT_S seconds and
 * also needs a connected network before it runs. Work is unique per book, so a repeated call for
 * the same book replaces the unfinished job instead of queuing a second one.
 */
package ru.calvovel.android.audioserialbookmark.data.datasource

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.logger.Logger

class SerialBookmarkNetworkDataSource(
    private val logger: Logger
) {

    fun syncSerialBookmarks(bookId: Long) {
        logger.d("Serial bookmarks sync planned for book: $bookId")
        val workManager = WorkManager.getInstance(CoreDependencyStorage.coreDependency.context)

        // The worker reads the id back under BOOKMARK_PARAM_BOOK_ID, so both sides must use the
        // same key.
        val data: Data = Data.Builder()
            .putLong(BOOKMARK_PARAM_BOOK_ID, bookId)
            .build()

        val fSyncSerialBookmarksConstraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val oneTime = OneTimeWorkRequest.Builder(
            SerialBookmarkFSyncWorker::class.java
        ).setInputData(data)
            .setInitialDelay(WORK_WAIT_S.toLong(), TimeUnit.SECONDS)
            .setConstraints(fSyncSerialBookmarksConstraints)
            .addTag(WORK_F_SYNC_SERIAL_BOOKMARKS_TAG)
            .build()
        // The unique name is the name constant plus the id, so book 42 gives
        // "work_f_sync_serial_bookmarks_name42". REPLACE cancels that book's unfinished job, and
        // each new call restarts the 3 s delay.
        workManager.beginUniqueWork(
            "$WORK_F_SYNC_SERIAL_BOOKMARKS_NAME$bookId",
            ExistingWorkPolicy.REPLACE,
            oneTime
        ).enqueue()
    }

    /**
     * The tag is shared by every book's job, while the unique name separates them per book.
     */
    companion object {
        const val WORK_F_SYNC_SERIAL_BOOKMARKS_TAG = "work_f_sync_serial_bookmarks_tag"
        const val WORK_F_SYNC_SERIAL_BOOKMARKS_NAME = "work_f_sync_serial_bookmarks_name"
        const val BOOKMARK_PARAM_BOOK_ID = "serial_bookmark_param_book_id"
        const val WORK_WAIT_S = 3
    }
}
