/*
 * Computes expanded states through getExpandedStateForReviews, passing a mutable copy of the
 * previous states, or null when there are none.
 */
package ru.calvovel.android.bookcard.domain.generator.review

import ru.calvovel.android.core.models.review.ExpandedState
import ru.calvovel.android.core.models.review.ReviewDomain

class GetReviewsExpandedStatesAction {

    operator fun invoke(
        reviewDomain: List<ReviewDomain>, previousState: Map<Long, ExpandedState>?
    ): HashMap<Long, ExpandedState> {
        return getExpandedStateForReviews(
            reviewDomain,
            previousState?.toMutableMap()
        )
    }
}
