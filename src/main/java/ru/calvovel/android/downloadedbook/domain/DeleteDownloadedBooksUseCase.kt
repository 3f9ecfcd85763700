/*
 * Wipes all downloaded books on the IO dispatcher. It logs first, then clears the stored files
 * through the download manager, then clears the stored id records.
 */
package ru.calvovel.android.downloadedbook.domain

import kotlinx.coroutines.withContext
import ru.calvovel.android.core.di.managers.BookDownloadManager
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.logger.Logger

class DeleteDownloadedBooksUseCase(
    private val downloadManager: BookDownloadManager,
    private val downloadedBookIdsRepository: DownloadedBookIdsRepository,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val logger: Logger,
) {
    suspend operator fun invoke() {
        withContext(dispatcherProvider.io()) {
            logger.i("logs4support::", "Delete all downloaded files on logout")
            // This runs before the id clear, so if it throws, the id records are left untouched.
            downloadManager.clearAllDownloadedBooks()
            downloadedBookIdsRepository.clearDownloadedBookIds()
        }
    }
}
