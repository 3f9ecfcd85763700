/*
 * Clears all downloaded book files and then the stored list of downloaded book ids, running both
 * on the IO dispatcher.
 */
package ru.calvovel.android.auth.domain.usecase

import kotlinx.coroutines.withContext
import ru.calvovel.android.bookinfo.domain.repository.DownloadedBookIdsRepository
import ru.calvovel.android.core.di.managers.BookDownloadManager
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider

public class DeleteDownloadedBooksUseCase(
    private val downloadManager: BookDownloadManager,
    private val downloadedBookIdsRepository: DownloadedBookIdsRepository,
    private val dispatcherProvider: CoroutineDispatcherProvider
) {

    public suspend operator fun invoke() {
        // invoke suspends until both calls finish. Files are cleared before the ids, so if the
        // first call throws, the id list is left untouched.
        withContext(dispatcherProvider.io()) {
            downloadManager.clearAllDownloadedBooks()
            downloadedBookIdsRepository.clearDownloadedBookIds()
        }
    }
}
