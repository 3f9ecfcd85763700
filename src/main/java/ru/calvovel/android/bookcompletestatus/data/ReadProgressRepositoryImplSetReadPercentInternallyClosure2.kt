package ru.calvovel.android.bookcompletestatus.data

import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.sql.SQLException
import kotlin.time.measureTimedValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.db.helpers.DatabaseSync
import ru.calvovel.android.core.db.helpers.DatabaseTimeoutException
import ru.calvovel.android.core.models.book.LocalDbBook

internal class ReadProgressRepositoryImplSetReadPercentInternallyClosure2(
    private val repository: ReadProgressRepositoryImpl,
    private val bookId: Long,
    private val readPercent: Int,
    private val skipIncreaseSelveNix: Boolean,
    private val serialLastReadChapterNumber: Long?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Get the current book from the local data source
            val miniBookMap = repository.miniBookLocalDataSource.queryForId(bookId) ?: return

            // Get the domain model using the converter
            val miniBook = repository.bookConverter.databaseMiniBookMapToDomainMiniBook(miniBookMap)

            // A fully read book (100%) gets complete status 1
            val newCompleteStatus = if (readPercent == 100) {
                1
            } else {
                miniBook.completeStatusWithSyncState
            }
            var isCompleteStatusChanged = false

            // If the status changed to completed, update the read goal if needed
            if (newCompleteStatus == 1 &&
                newCompleteStatus != miniBook.completeStatusWithSyncState
            ) {
                if (!skipIncreaseSelveNix) {
                    // The goal only goes up when the status first changes to 1, so reporting 100%
                    // again for an already completed book doesn't count twice.
                    repository.managersDependencyProvider.increaseOrDecreaseSelveNix(1, bookId)
                }

                // Mark this book as completed in the sync helper
                repository.bookCompleteStatusSyncHelper.updateBookCompleteStatus(bookId, true)
            }

            // Update the repository with the new status if it changed
            if (newCompleteStatus != miniBook.completeStatusWithSyncState) {
                repository.bookRepository.updateBookCompleteStatusInDb(miniBook.hubId, newCompleteStatus)
                isCompleteStatusChanged = true
            }

            // Save the read percentage to the database, reporting slow writes
            val databaseHelper = DatabaseHelper.getInstance()
            // The measured time includes waiting for the mutex, so contention on other local-book
            // writes can push this over the limit.
            val (_, duration) = measureTimedValue {
                // The shared mutex keeps the read and the createOrUpdate together as one step, so
                // a concurrent writer to the same local book can't slip in between and have its
                // change overwritten.
                DatabaseSync.localBookMutex.withLock {
                    val localDbBookDao = databaseHelper.localDbBookDao
                    val localDbBook = DatabaseHelper.getInstance().localDbBookDao.queryForId(bookId)
                        ?: LocalDbBook(bookId, readPercent)

                    localDbBookDao.createOrUpdate(
                        localDbBook.copy(
                            readPercent = readPercent,
                            serialLastReadChapterNumber = serialLastReadChapterNumber
                        )
                    )
                }
            }
            // Slow writes are reported as non-fatal exceptions at "info" priority; the write
            // itself has already gone through.
            if (duration > DatabaseSync.maxSyncTime) {
                FirebaseCrashlytics.getInstance().setCustomKey("non_fatal_priority", "info")
                FirebaseCrashlytics.getInstance().recordException(DatabaseTimeoutException(duration))
            }

            // Notify all listeners about the change
            repository.readProgressDelegatesWrapper.notifyProgressChanged(bookId, readPercent)
            // Listeners hear about the finished state only after the new status has been written
            // to the database.
            if (isCompleteStatusChanged) {
                repository.readProgressDelegatesWrapper.notifyIsFinishedChanged(bookId, newCompleteStatus)
            }
        } catch (e: SQLException) {
            // SQL errors are logged and swallowed, so a failure after the status update leaves
            // that status saved without the new percent.
            repository.logger.d(e, "Error updating read percent in DB")
        }
    }
}
