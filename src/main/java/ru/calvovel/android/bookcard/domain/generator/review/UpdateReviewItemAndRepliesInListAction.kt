/*
 * Exposes updateReview through the invoke operator, so an instance is called like a function,
 * forwarding every argument unchanged and returning its result as is.
 */
package ru.calvovel.android.bookcard.domain.generator.review

import ru.calvovel.android.core.models.review.ExpandedState
import ru.calvovel.android.core.models.review.ReviewDomain

class UpdateReviewItemAndRepliesInListAction {
    operator fun invoke(
        reviewItems: List<BaseReviewItem>?,
        reviewDomain: ReviewDomain,
        expandedStates: Map<Long, ExpandedState>,
        ableToReply: Boolean
    ): List<BaseReviewItem> = updateReview(reviewItems, reviewDomain, expandedStates, ableToReply)
}
