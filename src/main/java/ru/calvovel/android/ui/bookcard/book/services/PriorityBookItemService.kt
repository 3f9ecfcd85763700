/*
 * Declares the contract for picking the priority item from a book card's item list and returning
 * its index and click listeners as a PriorityBookItemInfo.
 */
package ru.calvovel.android.ui.bookcard.book.services

import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItem

interface PriorityBookItemService {
    fun getPriorityItemListeners(
        bookMainInfo: BookMainInfo,
        list: List<BookItem>,
        delegate: BookItemsAdapter.StickyButtonDelegate,
        mainDelegate: BookItemsAdapter.Delegate
    ): PriorityBookItemInfo
}
