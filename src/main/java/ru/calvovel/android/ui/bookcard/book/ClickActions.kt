/*
 * Dispatches a book-card button click to one of twelve BookPresenter actions chosen by an integer
 * kind. The owner is cast to BookFragment on each call, and the presenter is fetched at click
 * time.
 */
package ru.calvovel.android.ui.bookcard.book

import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemType

internal class ClickActions(private val kind: Int, private val owner: Any) : () -> Unit {
    /**
     * Kinds 0 to 11 are valid; for example, kind 6 calls onGetTtsBookClick. Any other value throws
     * NullPointerException, and an owner that is not a BookFragment fails the cast with
     * ClassCastException.
     */
    override fun invoke() = when (kind) {
        0 -> (owner as BookFragment).getPresenter().onReadClick()
        1 -> (owner as BookFragment).getPresenter().onListenClick()
        2 -> (owner as BookFragment).getPresenter().onReadFreeClick()
        3 -> (owner as BookFragment).getPresenter().onListenFreeClick()
        4 -> (owner as BookFragment).getPresenter().onRequestLibraryClick()
        5 -> (owner as BookFragment).getPresenter().onCancelLibraryRequestClick()
        6 -> (owner as BookFragment).getPresenter().onGetTtsBookClick()
        7 -> (owner as BookFragment).getPresenter().onReadListenByDomainSubscription()
        8 -> (owner as BookFragment).getPresenter().onObtainLibraryBookClick()
        9 -> (owner as BookFragment).getPresenter().onGetCollectionBookClick(BookItemType.GET_COLLECTIONS_GIFT)
        10 -> (owner as BookFragment).getPresenter().onGetFourBooksGiftClick(BookItemType.GET_FOUR_BOOKS_GIFT)
        11 -> (owner as BookFragment).getPresenter().onDownloadClick()
        else -> throw NullPointerException()
    }
}
