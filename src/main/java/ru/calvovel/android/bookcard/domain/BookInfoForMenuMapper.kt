/*
 * Builds the extra state the book action menu needs from a BookInfoDomain, combining it with shelf
 * membership, download state and app configuration. map is the only public entry point: it derives
 * the read or listened status, picks the toggle label by content kind, and then asks the shelves
 * manager twice about the same book, once for a count and once for emptiness. The download manager
 * is queried once per mapping.
 */
package ru.calvovel.android.bookcard.domain

import ru.calvovel.android.bookcard.presentation.model.BookInfoForMenu
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.shelves.BookShelvesManager
import ru.calvovel.android.strings.R

/**
 * Mapper for mapping additional data [BookInfoForMenu] which need for book action menu.
 * This data is not available directly in [BookInfoDomain], that's why they appear like a separated model.
 */
class BookInfoForMenuMapper(
    private val bookShelvesManager: BookShelvesManager,
    private val resourceProvider: ResourceProvider,
    private val appConfigurationProvider: AppConfigurationProvider,
    private val downloadManager: LTBookDownloadManager,
) {
    /**
     * @Return count of lists which contains book [bookId] besides lists in which book is canceled
     */
    private suspend fun getListsContainingCurrentBookCount(bookId: Long): Int =
        bookShelvesManager.getShelvesForBookExceptNotInList(bookId).size

    /**
     * Runs the same shelf query as the count helper, so its result always matches a count above
     * zero.
     */
    private suspend fun isBookInAnyActualList(bookId: Long): Boolean =
        bookShelvesManager.getShelvesForBookExceptNotInList(bookId).isNotEmpty()

    suspend fun map(bookInfo: BookInfoDomain): BookInfoForMenu {
        // Only a status of exactly 1 counts as completed; any other value maps to not read.
        val isTitleRead = bookInfo.completeStatusWithSyncState == 1
        // The podcast branch is checked before the audio branch, so an item with both flags gets
        // the podcast strings.
        val markAsReadRes = when {
            bookInfo.isAnyPodcast -> {
                if (isTitleRead) {
                    R.string.book_card_mark_as_not_listened_masculine
                } else {
                    R.string.book_card_mark_as_listened_masculine
                }
            }

            bookInfo.isAudio -> {
                if (isTitleRead) {
                    R.string.action_set_not_listened
                } else {
                    R.string.action_set_listened
                }
            }

            else -> {
                if (isTitleRead) {
                    R.string.action_set_unread
                } else {
                    R.string.action_set_read
                }
            }
        }
        // The shelf count is appended in parentheses, e.g. a book on 3 shelves gives the label
        // followed by " (3)", and a book on none gives " (0)".
        val deleteFromAllListText = resourceProvider.getString(R.string.delete_from_all_lists_action) +
            " (${getListsContainingCurrentBookCount(bookInfo.hubId)})"
        // The download query runs for every book, but deletion is offered only when that book is
        // also a webtoon.
        val isDownloadedWebtoon = downloadManager.isBookDownloaded(bookInfo.hubId) && bookInfo.isWebtoon
        // Export needs an owned book with drmType 0 that is not preordered, issued from a library,
        // a webtoon or any audio. Postponing is allowed only for books that are not owned.
        return BookInfoForMenu(
            isCompleted = isTitleRead,
            isPostponed = bookInfo.isPostponed,
            canBePostponed = !bookInfo.isMine,
            canBeExported = bookInfo.isMine && bookInfo.drmType == 0 &&
                !bookInfo.isPreordered && !bookInfo.isIssuedFromLibrary &&
                !bookInfo.isWebtoon && !bookInfo.isAnyAudio,
            markReadOrListenedToggleText = resourceProvider.getString(markAsReadRes),
            isBookInLists = isBookInAnyActualList(bookInfo.hubId),
            removeBookFromListsText = deleteFromAllListText,
            canBeAddToList = !appConfigurationProvider.appConfiguration.isReadFree,
            canBeDeleted = isDownloadedWebtoon
        )
    }

}
