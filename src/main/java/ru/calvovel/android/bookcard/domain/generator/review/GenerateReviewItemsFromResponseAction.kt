/*
 * Hands the current item count and the fetched reviews to getReviewItemsFromResponse, with
 * defaultReviewsToShow defaulting to 10.
 */
package ru.calvovel.android.bookcard.domain.generator.review

import ru.calvovel.android.core.models.review.ReviewDomain

class GenerateReviewItemsFromResponseAction {

    operator fun invoke(
        currentItemsCount: Int,
        newList: List<ReviewDomain>,
        defaultReviewsToShow: Int = 10
    ): List<ReviewDomain> =
        getReviewItemsFromResponse(
            currentItemsCount, newList, defaultReviewsToShow
        )

}
