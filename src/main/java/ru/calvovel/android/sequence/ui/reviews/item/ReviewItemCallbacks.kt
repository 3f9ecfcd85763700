/*
 * Groups the nine click and state callbacks a review item can raise into one data class, so they
 * can be passed as a single value. Eight of them take a Long as their first argument, and five
 * also take a ReviewType. The companion object supplies a no-op set.
 */
package ru.calvovel.android.sequence.ui.reviews.item

import ru.calvovel.android.sequence.ui.reviews.ReviewType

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
    companion object {
        /**
         * Builds an instance in which every lambda ignores its arguments and does nothing, for
         * previews where no real handlers are wired.
         */
        fun collectEmptyReviewItemCallbacksForPreview(): ReviewItemCallbacks =
            ReviewItemCallbacks(
                onReportClick = {},
                onHideUserReviews = { _, _ -> },
                onExpandClick = { _, _ -> },
                onChangeCanTextExpand = { _, _, _ -> },
                onLikeClick = { _, _, _ -> },
                onDislikeClick = { _, _, _ -> },
                onReplyClick = { _, _ -> },
                onMoreRepliesClick = {},
                onOpenReviewWritingRulesClick = {},
            )
    }
}
