/*
 * Callback run with the total quote count and the loaded size.
 */
package ru.calvovel.android.ui.bookcard.book.listeners

interface QuotesTotalCountListener {
    fun onQuotesLoaded(totalCount: Int, size: Int)
}
