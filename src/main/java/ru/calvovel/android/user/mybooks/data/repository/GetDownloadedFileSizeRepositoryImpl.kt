/*
 * Reports a book's downloaded file size through the download manager.
 */
package ru.calvovel.android.user.mybooks.data.repository

import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.user.mybooks.domain.repository.GetDownloadedFileSizeRepository

class GetDownloadedFileSizeRepositoryImpl(
    private val bookDownloadManager: LTBookDownloadManager
) : GetDownloadedFileSizeRepository {
    override suspend fun getDownloadedBooksFileSize(bookInfoDomain: BookInfoDomain): Long {
        // A null size from the manager becomes 0, so callers never receive null.
        return bookDownloadManager.getDownloadedFileSize(bookInfoDomain) ?: 0L
    }
}
