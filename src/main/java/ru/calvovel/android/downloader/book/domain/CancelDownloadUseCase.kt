/*
 * Forwards a cancel request for one book to LTBookDownloadManager, passing the id and audio flag
 * unchanged.
 */
package ru.calvovel.android.downloader.book.domain

import ru.calvovel.android.downloader.book.LTBookDownloadManager

class CancelDownloadUseCase(
    private val bookDownloadManager: LTBookDownloadManager,
) {
    operator fun invoke(
        bookId: Long,
        isAnyAudio: Boolean,
    ) {
        bookDownloadManager.cancelDownload(bookId, isAnyAudio)
    }
}
