/*
 * Builds a short action menu for a book card. File actions come first, chosen in priority order:
 * delete for a downloaded book (plus openIn for EPUB), then deleteFragment when a fragment file
 * exists, then download for an owned book. Remove-from-my-books and share follow. The list is
 * sorted by enum ordinal so display order comes from BookMenuItem.
 */
package ru.calvovel.android.ui.bookcard.book.services

import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.ui.bookcard.book.menu.BookMenuItem
import ru.calvovel.android.utils.BookHelper

internal class FreeBookMenuService(
    private val accountManager: AccountManager,
    private val downloadManager: LTBookDownloadManager,
) : BookMenuService {

    @Suppress("ComplexMethod", "NestedBlockDepth", "LongMethod")
    override fun buildBookMenu(book: BookMainInfo): List<BookMenuItem> {
        accountManager.user
        val result = mutableListOf<BookMenuItem>()
        if (book.isDownloaded) {
            result.add(BookMenuItem.delete)
            if (book.classifier.isEpub) {
                result.add(BookMenuItem.openIn)
            }
        } else if (downloadManager.hasFragmentAudioFile(book)) {
            result.add(BookMenuItem.deleteFragment)
        } else {
            if (book.isMine) {
                result.add(BookMenuItem.download)
            }
        }
        // Postponement is looked up by hubId through BookHelper rather than read from the book's
        // isPostponed flag.
        if (BookHelper.isPostponed(book.hubId)) {
            result.add(BookMenuItem.removeFromMyBooks)
        }
        result.add(BookMenuItem.share)
        return result.sortedBy { it.ordinal }
    }
}
