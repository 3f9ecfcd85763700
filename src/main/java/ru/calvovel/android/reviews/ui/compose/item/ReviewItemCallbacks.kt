/*
 * Bundles the nine handlers a review item fires into one value, so callers pass them as a single
 * parameter. Most take the review's Long id first, and five also carry a ReviewType.
 */
package ru.calvovel.android.reviews.ui.compose.item

import ru.calvovel.android.reviews.ui.compose.ReviewType

/**
 * As a data class, its equality compares the lambda objects themselves, not what the lambdas do.
 */
data class ReviewItemCallbacks(
    val onReportClick: (Long) -> Unit,
    val onHideUserReviews: (Long, ReviewType) -> Unit,
    val onExpandClick: (Long, ReviewType) -> Unit,
    val onChangeCanTextExpand: (Long, Boolean, ReviewType) -> Unit,
    val onLikeClick: (Long, Boolean, ReviewType) -> Unit,
    val onDislikeClick: (Long, Boolean, ReviewType) -> Unit,
    val onReplyClick: (Long, String) -> Unit,
    val onMoreRepliesClick: (Long) -> Unit,
    val onOpenReviewWritingRulesClick: () -> Unit
) {
    /**
     * The stub lambdas are positional, so each one's arity must match the constructor parameter in
     * the same slot.
     */
    companion object {
        // Callbacks that do nothing; a new instance on each access
        val stub: ReviewItemCallbacks
            get() = ReviewItemCallbacks(
                {},
                { _, _ -> },
                { _, _ -> },
                { _, _, _ -> },
                { _, _, _ -> },
                { _, _, _ -> },
                { _, _ -> },
                {},
                {},
            )
    }
}
