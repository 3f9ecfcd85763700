/*
 * Declares the contract for turning a ReviewFoundation into a core Review, with an optional
 * current user id.
 */
package ru.calvovel.android.network.foundation.models.review

import ru.calvovel.android.core.models.review.Review

interface BookReviewMapper {
    fun mapToReview(bookReview: ReviewFoundation, currentUserId: Long? = null): Review
}
