/*
 * Deletes the downloaded files of books issued from the library. invoke suspends only to read the
 * list from local storage. Deletion runs in a coroutine launched on appScope with the IO
 * dispatcher, so invoke returns before the files are gone.
 */
package ru.calvovel.android.cleardata.domain.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.calvovel.android.bookinfo.BookConverter
import ru.calvovel.android.bookinfo.data.MiniBookLocalDataSource
import ru.calvovel.android.core.di.managers.BookDownloadManager
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.logger.Logger

class DeleteLibraryInfoUseCase(
    private val bookDownloadManager: BookDownloadManager,
    private val miniBookLocalDataSource: MiniBookLocalDataSource,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val logger: Logger,
    private val appScope: CoroutineScope,
    private val bookConverter: BookConverter,
) {
    suspend operator fun invoke() {
        // A null or empty list launches nothing.
        miniBookLocalDataSource.getTakenFromLibraryBookList()?.let { books ->
            if (books.isNotEmpty()) {
                // Because this runs in appScope, cancelling the caller does not stop the deletion.
                appScope.launch(coroutineDispatcherProvider.io()) {
                    books.forEach { dbMiniBook ->
                        try {
                            val miniBook = bookConverter.databaseMiniBookMapToDomainMiniBook(dbMiniBook)
                            if (miniBook.isDownloaded && dbMiniBook.isIssuedFromLibrary()) {
                                logger.i("Delete library book ${dbMiniBook.hubId} on clearing library info ")
                                logger.i("deleteBookFiles: AccountManager")
                                bookDownloadManager.deleteBookFiles(dbMiniBook.hubId, false)
                            }
                        } catch (ex: Exception) {
                            logger.e(ex)
                        }
                    }
                }
            }
        }
    }
}
