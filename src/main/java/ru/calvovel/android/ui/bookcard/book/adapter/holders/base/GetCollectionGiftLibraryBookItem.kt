/*
 * Progressable row of type GET_COLLECTIONS_GIFT_LIBRARY whose only argument, inPurchase, defaults
 * to false.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.base

class GetCollectionGiftLibraryBookItem(
    inPurchase: Boolean = false,
) : ProgressableBookItem(
    inPurchase, BookItemType.GET_COLLECTIONS_GIFT_LIBRARY
)
