/*
 * Callbacks for review actions; only showMore has a default, an empty body, so implementers need
 * not override it.
 */
package ru.calvovel.android.book.reviews.ui

import ru.calvovel.android.book.reviews.data.ReviewMainInfo

interface OnReviewStateChangedListener {
    fun likeReview(review: ReviewMainInfo)

    fun dislikeReview(review: ReviewMainInfo)

    fun complain(review: ReviewMainInfo)

    fun hideAllReviews(userId: Long, isReply: Boolean)

    fun showMore(reviewId: Long) {

    }
}
