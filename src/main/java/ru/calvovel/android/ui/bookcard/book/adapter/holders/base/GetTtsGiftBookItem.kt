/*
 * Progressable row of type GET_TTS_GIFT whose only argument, inPurchase, defaults to false.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.base

class GetTtsGiftBookItem(
    inPurchase: Boolean = false,
) : ProgressableBookItem(
    inPurchase, BookItemType.GET_TTS_GIFT
)
