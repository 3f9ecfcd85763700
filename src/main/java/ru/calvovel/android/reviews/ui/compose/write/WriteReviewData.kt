/*
 * Immutable snapshot of the write-review form; sending stays disabled and the review unsent unless
 * a caller sets these flags.
 */
package ru.calvovel.android.reviews.ui.compose.write

import ru.calvovel.android.core.models.review.ReviewableObject

data class WriteReviewData(
    val reviewableObject: ReviewableObject,
    val reviewText: String,
    val isSendingEnabled: Boolean = false,
    val isReviewSent: Boolean = false,
    val reviewTextResIdsData: ReviewTextResIdsData
)
