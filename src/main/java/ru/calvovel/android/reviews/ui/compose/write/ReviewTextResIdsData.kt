/*
 * Bundles two Int resource ids for review texts, carried inside WriteReviewData.
 */
package ru.calvovel.android.reviews.ui.compose.write

data class ReviewTextResIdsData(
    val placeholderResId: Int,
    val reviewHasBeenSentResId: Int,
)
