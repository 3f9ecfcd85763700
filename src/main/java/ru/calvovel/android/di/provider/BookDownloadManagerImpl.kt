/*
 * Adapts the BookDownloadManager interface to LTBookDownloadManager's static calls, adding a fixed
 * local books path and the file suffix for each BookExtension.
 */
package ru.calvovel.android.di.provider

import ru.calvovel.android.core.di.managers.BookDownloadManager
import ru.calvovel.android.core.di.managers.BookExtension
import ru.calvovel.android.downloader.book.LTBookDownloadManager

class BookDownloadManagerImpl(): BookDownloadManager {
    override val bookLocalPath: String
        get() = "/books"

    override fun getBookExtension(bookExtension: BookExtension): String {
        // The when is used as an expression, so it must cover every enum entry; a new
        // BookExtension will not compile until it gets a suffix here.
        return when (bookExtension) {
            BookExtension.FB_2 -> ".fb2"
            BookExtension.FB_3 -> ".fb3"
        }
    }

    override fun isAudioBookDownloaded(bookId: Long): Boolean =
        LTBookDownloadManager.isAudioBookDownloaded(bookId)

    override fun isAudioBookDownloadedPartially(bookId: Long): Boolean =
        LTBookDownloadManager.isAudioBookDownloadedPartially(bookId)

    override fun deleteBookFiles(bookId: Long, notify: Boolean) {
        LTBookDownloadManager.deleteBookFiles(bookId, notify)
    }

    override suspend fun clearAllDownloadedBooks() {
        LTBookDownloadManager.clearAllDownloadedBooks()
    }

}
