/*
 * Builds the action menu for a book card from the book's ownership, download, library-loan and
 * pre-sale flags, the signed-in user's library type and the book's shelf membership. buildBookMenu
 * appends items in independent blocks: library requests, then owned or not-owned actions, then
 * read or listen status toggles, then share. The final sort by enum ordinal means the declaration
 * order of BookMenuItem, not the append order, decides what the user sees. No state is kept
 * between calls beyond the injected managers.
 */
package ru.calvovel.android.ui.bookcard.book.services

import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.shelves.BookShelvesManager
import ru.calvovel.android.ui.bookcard.book.menu.BookMenuItem
import ru.calvovel.android.utils.BookHelper

internal class DefaultBookMenuService(
    private val accountManager: AccountManager,
    private val downloadManager: LTBookDownloadManager,
    private val bookShelvesManager: BookShelvesManager,
) : BookMenuService {

    @Suppress("ComplexMethod", "NestedBlockDepth", "LongMethod")
    override fun buildBookMenu(book: BookMainInfo): List<BookMenuItem> {
        val result = mutableListOf<BookMenuItem>()
        // A missing user counts as type 0, so library items appear only for a signed-in user whose
        // biblioType is non-zero.
        val bibliostatus = (accountManager.user?.biblioType ?: 0) != 0

        if (!book.isMine && bibliostatus) {
            // Only the first matching branch adds an item. A requested book shows only the cancel
            // item even if it is also "instant", and an already issued book gets no library item.
            when {
                book.isRequestedFromLibrary -> result.add(BookMenuItem.cancelLibraryRequest)
                "instant" == book.libraryAvailability -> result.add(BookMenuItem.obtainLibrary)
                !book.isIssuedFromLibrary -> {
                    // A pre-sale book can be requested only when canPreorder allows it; otherwise
                    // the request item is left out.
                    if (book.isSoonInMarket) {
                        if (book.canPreorder()) {
                            result.add(BookMenuItem.requestLibrary)
                        }
                    } else {
                        result.add(BookMenuItem.requestLibrary)
                    }
                }
            }
        }

        if (book.isMine) {
            val shelves = bookShelvesManager.getShelvesForBookJava(book.hubId)
            // Remove-from-all-lists is offered only for books that are neither archived nor
            // not-in-list and that sit on at least one shelf; a null shelf list counts as none.
            if (!(BookHelper.isArchiveBook(book.hubId) || BookHelper.isNotInListBook(book.hubId))) {
                if (shelves != null && shelves.isNotEmpty()) {
                    result.add(BookMenuItem.removeFromAllLists)
                }
            }
            if (BookHelper.isArchiveBook(book.hubId)) {
                result.add(BookMenuItem.restoreArchive)
            } else {
                if (!book.isSoonInMarket) {
                    result.add(BookMenuItem.archive)
                }
            }
            result.add(BookMenuItem.addToList)
            // Owned pre-sale books get none of the listen, read, download or delete actions.
            if (!book.isSoonInMarket) {
                if (book.isAudio) {
                    result.add(BookMenuItem.listen)
                } else if (book.isDownloaded) {
                    result.add(BookMenuItem.read)
                }
                // Download is added only for a text book that is not downloaded. An audio book
                // that is not downloaded and has no local chapter sources gets nothing here. Any
                // downloaded book, or an audio book with at least one local chapter (for example
                // 3), goes to the else branch and gets delete.
                if (!book.isDownloaded && (!book.isAudio || book.book.localBookSources.chapterSources.size <= 0)) {
                    if (!book.isAudio) {
                        if (!book.isDownloaded) {
                            result.add(BookMenuItem.download)
                        }
                    }
                } else {
                    result.add(BookMenuItem.delete)
                    if (book.classifier.isEpub) {
                        result.add(BookMenuItem.openIn)
                    }
                }
            }
        } else {
            // Free or non-giftable books show the gift item only when already in gifts; any other
            // book gets fourBookGift.
            if (book.isFree || !BookHelper.canGetAsGift(book)) {
                if (book.isInGifts) {
                    result.add(BookMenuItem.collectionBookGift)
                }
            } else {
                result.add(BookMenuItem.fourBookGift)
            }
            if (!book.isFree) {
                if (book.isPostponed) {
                    result.add(BookMenuItem.unpostpone)
                } else {
                    result.add(BookMenuItem.postpone)
                }
            }
            if (book.isDownloaded) {
                result.add(BookMenuItem.delete)
            } else if (book.isAudio && downloadManager.hasFragmentAudioFile(book)) {
                result.add(BookMenuItem.deleteFragment)
            }
        }
        // Podcasts get no listen toggle. For other books, a completeStatusWithSyncState of 0
        // offers "mark as done", and any other value offers the undo.
        if (!book.isSoonInMarket || book.canPreorder()) {
            if (book.isAnyAudio) {
                if (!book.isPodcast) {
                    if (book.completeStatusWithSyncState == 0) {
                        result.add(BookMenuItem.makeListen)
                    } else {
                        result.add(BookMenuItem.makeUnListen)
                    }
                }
            } else {
                if (book.completeStatusWithSyncState == 0) {
                    result.add(BookMenuItem.makeRead)
                } else {
                    result.add(BookMenuItem.makeUnRead)
                }
            }
        }
        result.add(BookMenuItem.share)
        return result.sortedBy { it.ordinal }
    }
}
