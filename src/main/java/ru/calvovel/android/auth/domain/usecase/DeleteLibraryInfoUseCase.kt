/*
 * Clears the Library table and deletes the files of downloaded books that were issued from a
 * library. The table is cleared and the book list is read in the caller's coroutine. File deletion
 * is launched in appScope on the IO dispatcher, so invoke returns before deletion finishes and the
 * work outlives the caller. A failure on one book is recorded and the loop moves on.
 */
package ru.calvovel.android.auth.domain.usecase

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.calvovel.android.bookinfo.BookConverter
import ru.calvovel.android.bookinfo.data.MiniBookLocalDataSource
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.di.managers.BookDownloadManager
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.Library
import ru.calvovel.android.logger.Logger

public class DeleteLibraryInfoUseCase(
    private val bookDownloadManager: BookDownloadManager,
    private val databaseHelper: DatabaseHelper,
    miniBookLocalDataSource: MiniBookLocalDataSource,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val firebaseCrashlytics: FirebaseCrashlytics,
    private val logger: Logger,
    private val appScope: CoroutineScope,
    private val bookConverter: BookConverter,
) {

    private val miniBooksLocalDataSource = miniBookLocalDataSource

    public suspend operator fun invoke() {
        databaseHelper.clearTable(Library::class.java)
        // A null or empty list means no background work is launched.
        val books = miniBooksLocalDataSource.getTakenFromLibraryBookList()
        if (!books.isNullOrEmpty()) {
            appScope.launch(coroutineDispatcherProvider.io()) {
                for (book in books) {
                    // The try sits inside the loop, so one failing book does not stop deletion of
                    // the rest.
                    try {
                        val domainBook = bookConverter.databaseMiniBookMapToDomainMiniBook(book)
                        // Both checks are required: the downloaded flag comes from the converted
                        // domain book, the issued flag from the database book.
                        if (domainBook.isDownloaded && book.isIssuedFromLibrary) {
                            logger.i("Delete library book %d on clearing library info ${book.hubId}")
                            logger.i("deleteBookFiles: AccountManager")
                            bookDownloadManager.deleteBookFiles(book.hubId, false)
                        }
                    } catch (e: Exception) {
                        // The key is set before recordException, so this report carries it.
                        firebaseCrashlytics.setCustomKey("non_fatal_priority", "error")
                        firebaseCrashlytics.recordException(e)
                    }
                }
            }
        }
    }
}
