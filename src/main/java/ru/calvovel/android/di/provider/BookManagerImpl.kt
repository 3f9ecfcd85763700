/*
 * Deletes a book's downloaded files only when the book is downloaded, purchased, not audio, not in
 * the user's own list, and its downloaded-books row is marked as a fragment.
 */
package ru.calvovel.android.di.provider

import java.sql.SQLException
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.di.managers.BookDownloadManager
import ru.calvovel.android.core.di.managers.BookListManager
import ru.calvovel.android.core.di.managers.BookManager
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.logger.Logger

internal class BookManagerImpl(
    private val bookDownloadManager: BookDownloadManager,
    private val bookListManager: BookListManager,
    private val logger: Logger,
    private val databaseHelper: DatabaseHelper,
) : BookManager {

    @Throws(SQLException::class)
    override fun deleteBookFilesIfAvailable(bookInfo: BookMainInfo) {
        // All four conditions must hold, and because && short-circuits, isMine is only consulted
        // after both flags pass.
        val purchaseFlow = bookInfo.isDownloaded &&
                bookInfo.isPurchased && !bookListManager.isMine(bookInfo.hubId) && !bookInfo.isAnyAudio()

        if (purchaseFlow) {
            val bookId = databaseHelper.downloadedBooksDao.queryForId(bookInfo.hubId)
            // A missing row makes bookId null, and null == true is false, so a book with no
            // downloaded-books record is left untouched.
            if (bookId?.isFragment == true) {
                logger.i("deleteBookFiles: BookManager")
                bookDownloadManager.deleteBookFiles(bookInfo.hubId, false)
            }
        }
    }
}
