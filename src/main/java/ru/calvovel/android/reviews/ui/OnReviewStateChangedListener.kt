/*
 * Callback contract through which review items report user actions. showMore defaults to a no-op,
 * so implementers may skip it.
 */
package ru.calvovel.android.reviews.ui

import ru.calvovel.android.reviews.data.ReviewMainInfo

interface OnReviewStateChangedListener {
    fun likeReview(review: ReviewMainInfo)
    fun dislikeReview(review: ReviewMainInfo)
    fun complain(review: ReviewMainInfo)
    fun hideAllReviews(userId: Long, isReply: Boolean)
    fun showMore(reviewId: Long) = Unit
}
