package ru.calvovel.android.bookcard.domain.generator.review

import ru.calvovel.android.core.models.review.ExpandedState

class AddNewRepliesOnExpandAction {

    operator fun invoke(
        reviewItems: List<BaseReviewItem>,
        reviewId: Long, expandedState: ExpandedState,
        expandedStates: Map<Long, ExpandedState>,
        ableToReply: Boolean, currentAnswerId: Long? = null
    ): List<BaseReviewItem> {
        // Delegates to a list extension; the default null currentAnswerId means no reply is marked
        // as the current answer.
        return reviewItems.addCommentItemsOnExpand(
            reviewId,
            expandedState,
            expandedStates,
            ableToReply,
            currentAnswerId
        )
    }
}
