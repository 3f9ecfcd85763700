/*
 * Callback run with the total review count and the loaded size.
 */
package ru.calvovel.android.ui.bookcard.book.listeners

interface ReviewsTotalCountListener {
    fun onReviewsLoaded(totalCount: Int, size: Int)
}
