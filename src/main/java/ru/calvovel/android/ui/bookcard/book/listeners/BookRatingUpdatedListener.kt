/*
 * Callback run with the new integer rating of the book.
 */
package ru.calvovel.android.ui.bookcard.book.listeners

interface BookRatingUpdatedListener {
    fun onRatingUpdated(rating: Int)
}
