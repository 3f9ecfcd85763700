package ru.calvovel.android.downloader.book

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.downloader.data.DownloadItem

/**
 * Deletes the files of a text book and then reports the result on the download scope.
 */
internal class LTBookDownloadManagerDeleteBookFilesWithConditionClosure2x2(
    private val book: MiniBookDomain?,
    private val conditionToCancel: (DownloadItem) -> Boolean,
    private val updateDownloadState: Boolean,
    private val bookId: Long,
    private val notify: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val success = book?.let { LTBookDownloadManager.removeBookFiles(it, conditionToCancel) } ?: false
        LTBookDownloadManager.downloadScope.launch(
            block = LTBookDownloadManagerDeleteBookFilesWithConditionClosure2x2x1(
                updateDownloadState,
                success,
                bookId,
                notify,
                book
            )
        )
    }
}
