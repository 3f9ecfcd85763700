package ru.calvovel.android.bookcard.domain.generator.review

import ru.calvovel.android.core.models.review.ExpandedState

class AddNewRepliesOnExpandAction {

    operator fun invoke(
        reviewItems: List<BaseReviewItem>,
        reviewId: Long, expandedState: ExpandedState,
        expandedStates: Map<Long, ExpandedState>,
        ableToReply: Boolean, currentAnswerId: Long? = null
    ): List<BaseReviewItem> {
        // The default null currentAnswerId means no reply is marked as the current answer; the
        // generator writes into a copy of the states.
        return addCommentItemsOnExpand(
            reviewItems,
            reviewId,
            expandedState,
            expandedStates.toMutableMap(),
            ableToReply,
            currentAnswerId
        )
    }
}
