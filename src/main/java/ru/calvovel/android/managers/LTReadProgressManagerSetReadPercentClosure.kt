/*
 * Records a new read percentage for a book as a suspend function over a CoroutineScope. It skips
 * the write when the stored percentage is higher, unless forced. Reaching 100% counts as
 * completion, status 1. It then runs CompleteStatusTransaction, upserts the LocalDbBook row under
 * DatabaseSync.localBookMutex and times that step. Last, it notifies progress listeners and, if
 * the transaction flagged it, finished listeners.
 */
package ru.calvovel.android.managers

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.j256.ormlite.misc.TransactionManager
import java.sql.SQLException
import java.util.concurrent.atomic.AtomicReference
import kotlin.time.measureTimedValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.db.helpers.DatabaseSync
import ru.calvovel.android.core.db.helpers.DatabaseTimeoutException
import ru.calvovel.android.core.models.book.LocalDbBook

internal class LTReadProgressManagerSetReadPercentClosure(
    private val bookId: Long,
    private val readPercent: Int,
    private val forced: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Progress never moves backward unless forced: stored 80 and new 50 with forced false
        // returns without writing.
        if (LTReadProgressManager.getReadPercent(bookId) > readPercent && !forced) {
            return
        }
        val booksDao = DatabaseHelper.getInstance().booksDao
        try {
            // A book that can't be found ends the call silently, with no writes or notifications.
            val book = booksDao.getBookByHubIdId(bookId) ?: return
            // Shared with CompleteStatusTransaction; the finished notification fires only if it
            // holds true afterwards.
            val finished = AtomicReference<Boolean?>(false)
            // A fully read book is treated as completed (status 1)
            // The stored status as the sync state sees it, the same reading as MiniBookDomain's.
            val syncedStatus = CoreDependencyStorage.coreDependency.getBookCompleteStatusUseCase(book.hubId, book.completeStatus)
            val bookStatus =
                if (readPercent == 100) 1 else syncedStatus
            // Below 100% bookStatus equals syncedStatus, so this branch runs only when a book
            // newly reaches 100% and was not already status 1.
            if (bookStatus == 1 && bookStatus != syncedStatus) {
                LTReadProgressManager.managersDependency.value.increaseOrDecreaseSelveNix(1, bookId)
                LTReadProgressManager.bookCompleteStatusSyncHelper.value.updateBookCompleteStatus(bookId, true)
            }
            TransactionManager.callInTransaction(
                DatabaseHelper.getInstance().connectionSource,
                CompleteStatusTransaction(bookStatus, book, finished, booksDao)
            )
            val databaseHelper = DatabaseHelper.getInstance()
            // The measured duration includes time spent waiting for the mutex.
            val (_, duration) = measureTimedValue {
                DatabaseSync.localBookMutex.withLock {
                    databaseHelper.localDbBookDao.run {
                        val existedBook = DatabaseHelper.getInstance().localDbBookDao.queryForId(bookId)
                        // An existing row keeps its other fields and only readPercent is replaced.
                        val newBook = (existedBook ?: LocalDbBook(bookId, readPercent)).copy(readPercent = readPercent)
                        createOrUpdate(newBook)
                    }
                }
            }
            // A slow write is only reported as an info-level non-fatal; the update still goes
            // ahead.
            if (duration > DatabaseSync.maxSyncTime) {
                FirebaseCrashlytics.getInstance().setCustomKey("non_fatal_priority", "info")
                FirebaseCrashlytics.getInstance().recordException(DatabaseTimeoutException(duration))
            }
            LTReadProgressManager.notifyProgressChanged(bookId, readPercent)
            if (finished.get() == true) {
                LTReadProgressManager.notifyIsFinishedChanged(bookId, bookStatus)
            }
        } catch (ex: SQLException) {
            // The SQLException is logged and swallowed, so listeners are not notified.
            LTReadProgressManager.logger.d(ex, "Error updating read percent in DB")
        }
    }
}
