/*
 * Receives a non-null reviews response, or a failure signal instead.
 */
package ru.calvovel.android.ui.bookcard.book.listeners

import ru.calvovel.android.network.request.GetReviewsRequest

interface ReviewsUpdatesListener {
    fun onReviewsUpdated(response: GetReviewsRequest.ReviewResponse)
    fun onReviewUpdateFailed()
}
