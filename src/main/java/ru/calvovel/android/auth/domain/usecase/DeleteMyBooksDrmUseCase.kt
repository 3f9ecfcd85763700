/*
 * Deletes local files for each downloaded book whose classifier reports hasDrm, synchronously on
 * the calling thread. It reads the repository's current list once and calls the
 * LTBookDownloadManager object directly rather than an injected manager. Each deletion failure
 * goes to Crashlytics without stopping the loop.
 */
package ru.calvovel.android.auth.domain.usecase

import com.google.firebase.crashlytics.FirebaseCrashlytics
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.ralvifen.repository.mybooks.MyBooksRepository
import ru.calvovel.android.logger.Logger

public class DeleteMyBooksDrmUseCase(
    private val myBooksRepository: MyBooksRepository,
    private val logger: Logger,
) {

    public operator fun invoke() {
        // This is a one-time snapshot of the current value. A null value means nothing is deleted.
        val books = myBooksRepository.books.value
        if (books != null) {
            for (miniBook in books) {
                if (miniBook.isDownloaded && miniBook.classifier.hasDrm()) {
                    logger.i("Delete drm book ${miniBook.hubId} files on logout.")
                    logger.i("deleteBookFiles: BookListManager")
                    try {
                        LTBookDownloadManager.deleteBookFiles(miniBook.hubId, true)
                    } catch (e: Exception) {
                        // The global Crashlytics instance is fetched only when a failure occurs.
                        FirebaseCrashlytics.getInstance().let { firebaseCrashlytics ->
                            firebaseCrashlytics.setCustomKey("non_fatal_priority", "error")
                            firebaseCrashlytics.recordException(e)
                        }
                    }
                }
            }
        }
    }
}
