package ru.calvovel.android.ui.bookcard.book

import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemType

/**
 * Dispatches a book-card action by a fixed integer code; owner must be a BookFragment, otherwise
 * the cast throws ClassCastException. Codes 0 to 11 map in order, so renumbering changes which
 * presenter call fires. Any other code throws NullPointerException.
 */
internal class ClickActions(private val kind: Int, private val owner: Any) : () -> Unit {
    override fun invoke() = when (kind) {
        0 -> (owner as BookFragment).presenter.onReadClick()
        1 -> (owner as BookFragment).presenter.onListenClick()
        2 -> (owner as BookFragment).presenter.onReadFreeClick()
        3 -> (owner as BookFragment).presenter.onListenFreeClick()
        4 -> (owner as BookFragment).presenter.onRequestLibraryClick()
        5 -> (owner as BookFragment).presenter.onCancelLibraryRequestClick()
        6 -> (owner as BookFragment).presenter.onGetTtsBookClick()
        7 -> (owner as BookFragment).presenter.onReadListenByDomainSubscription()
        8 -> (owner as BookFragment).presenter.onObtainLibraryBookClick()
        9 -> (owner as BookFragment).presenter.onGetCollectionBookClick(BookItemType.GET_COLLECTIONS_GIFT)
        10 -> (owner as BookFragment).presenter.onGetFourBooksGiftClick(BookItemType.GET_FOUR_BOOKS_GIFT)
        11 -> (owner as BookFragment).presenter.onDownloadClick()
        else -> throw NullPointerException()
    }
}
