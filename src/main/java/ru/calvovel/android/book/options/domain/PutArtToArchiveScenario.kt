/*
 * Moves a book to the archive in a fixed order. It first detaches the book from the mini player or
 * reader if it is the last opened one. It then stamps the usage time with the current time,
 * cancels the download, logs twice, and deletes the book files. Next it adds the book to the
 * archive shelf, and it finally calls the injected dependency provider with the id. Each step
 * suspends in turn, so a failure stops the later steps.
 */
package ru.calvovel.android.book.options.domain

import java.util.Locale
import ru.calvovel.android.book.options.di.BookOptionsToMyBookDependencyProvider
import ru.calvovel.android.ralvifen.repository.mybooks.MyBooksRepository
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.shared.lastopenedbook.domain.GetLastOpenedBookUseCase
import ru.calvovel.android.shared.lastopenedbook.domain.RemoveArtFromMiniPlayerOrReaderUseCase
import ru.calvovel.android.shelves.BookShelvesManager

internal class PutArtToArchiveScenario(
    private val removeArtFromMiniPlayerOrReader: RemoveArtFromMiniPlayerOrReaderUseCase,
    private val getLastOpenedBookUseCase: GetLastOpenedBookUseCase,
    private val removeBookCacheUseCase: BookOptionsToMyBookDependencyProvider,
    private val logger: Logger,
    private val downloadManager: LTBookDownloadManager,
    private val myBooksRepository: MyBooksRepository,
    private val timeUtils: TimeUtils,
    private val bookShelvesManager: BookShelvesManager
) {
    suspend operator fun invoke(artId: Long) {
        // Only the last opened book is detached; any other book leaves the mini player and reader
        // untouched.
        if (getLastOpenedBookUseCase().value == artId) {
            removeArtFromMiniPlayerOrReader()
        }
        val currentTimeMillis = timeUtils.currentTime
        myBooksRepository.updateUsageTime(artId, currentTimeMillis)
        downloadManager.cancelDownload(artId)
        logger.i(
            String.format(
                Locale.getDefault(),
                "User put book %d to archive. Delete book files", artId
            )
        )
        logger.i("logs4support::", "User put book $artId to archive. Delete files.")
        // File deletion runs only after the download for the same id has been cancelled.
        downloadManager.deleteBookFiles(artId, false)
        bookShelvesManager.addBookToArchive(artId)
        // The dependency provider runs last, after the book is already on the archive shelf.
        removeBookCacheUseCase.invoke(artId)
    }
}
