package ru.calvovel.android.reviews.ui.compose.item

import ru.calvovel.android.core.models.review.UserReviewReaction

data class ReviewUiState(
    val id: Long,
    val reviewHeaderUiState: ReviewHeaderUiState,
    val reviewTextUiState: ReviewTextUiState,
    val reviewActionBlockUiState: ReviewActionBlockUiState,
    val isRemovedByModerator: Boolean,
    val isHiddenByUser: Boolean = false,
    val replies: List<ReviewUiState>,
    val areRepliesExpanded: Boolean = false,
    val isReplying: Boolean,
) {
    companion object {
        /**
         * Builds a fixed sample review with uniqueKey as its id, collapsed text marked expandable,
         * no replies and replying enabled. Only the id varies, so keys stay distinct when several
         * samples are shown together.
         */
        fun collectOneReviewUiState(uniqueKey: Long) = ReviewUiState(
            id = uniqueKey,
            reviewHeaderUiState = ReviewHeaderUiState(
                0L,
                0L,
                "Дядя Ваня",
                true,
                "",
                "20 января"
            ),
            reviewTextUiState = ReviewTextUiState(
                text = "check",
                isExpanded = false,
                canTextExpand = true
            ),
            reviewActionBlockUiState = ReviewActionBlockUiState(
                rating = 35,
                sessionRating = 12,
                reaction = UserReviewReaction.NEUTRAL,
                isWriteReplyVisible = false
            ),
            isRemovedByModerator = false,
            isHiddenByUser = false,
            replies = emptyList(),
            areRepliesExpanded = false,
            isReplying = true
        )
    }
}
