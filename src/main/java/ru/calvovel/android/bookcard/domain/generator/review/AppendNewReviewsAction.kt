/*
 * Adds a page of fetched reviews to the existing review items by passing every argument unchanged
 * to addNewReviews and returning its result as is.
 */
package ru.calvovel.android.bookcard.domain.generator.review

import ru.calvovel.android.core.models.review.ExpandedState
import ru.calvovel.android.core.models.review.ReviewDomain

class AppendNewReviewsAction {

    operator fun invoke(
        reviewDomains: List<ReviewDomain>,
        reviewItems: List<BaseReviewItem>,
        expandedStates: Map<Long, ExpandedState>,
        currentAnswerId: Long?,
        hasNext: Boolean,
        ableToReply: Boolean
    ): List<BaseReviewItem> {

        return addNewReviews(
            reviewDomains,
            reviewItems,
            expandedStates,
            currentAnswerId,
            hasNext,
            ableToReply
        )
    }
}
