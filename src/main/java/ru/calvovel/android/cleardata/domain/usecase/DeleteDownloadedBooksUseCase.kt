/*
 * Deletes downloaded books on the IO dispatcher in a single suspend call. The download manager
 * clears the stored books first, and then the repository clears its saved book ids.
 */
package ru.calvovel.android.cleardata.domain.usecase

import kotlinx.coroutines.withContext
import ru.calvovel.android.bookinfo.domain.repository.DownloadedBookIdsRepository
import ru.calvovel.android.core.di.managers.BookDownloadManager
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider

class DeleteDownloadedBooksUseCase(
    private val downloadManager: BookDownloadManager,
    private val downloadedBookIdsRepository: DownloadedBookIdsRepository,
    private val dispatcherProvider: CoroutineDispatcherProvider
) {
    suspend operator fun invoke() = withContext(dispatcherProvider.io()) {
        downloadManager.clearAllDownloadedBooks()
        // Runs only after the manager call returns, so if that call throws, the saved ids are
        // kept.
        downloadedBookIdsRepository.clearDownloadedBookIds()
    }
}
