/*
 * Progressable row of type GET_FOUR_BOOKS_GIFT_LIBRARY whose only argument, inPurchase, defaults
 * to false.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.base

class GetFourBooksGiftLibraryBookItem(
    inPurchase: Boolean = false,
) : ProgressableBookItem(
    inPurchase, BookItemType.GET_FOUR_BOOKS_GIFT_LIBRARY
)
