/*
 * Lets an object receive a reviews/quotes updater, or null to clear it.
 */
package ru.calvovel.android.ui.bookcard.book.listeners

interface ReviewsQuotesUpdaterManager {
    fun setReviewsQuotesUpdater(reviewsQuotesUpdater: ReviewsQuotesUpdater?)
}
