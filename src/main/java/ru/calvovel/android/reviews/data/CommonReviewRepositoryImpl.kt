/*
 * Keeps one current review in a state flow that starts as null. Readers observe the read-only
 * commonReviewFlow, and updateCommonReview replaces its value.
 */
package ru.calvovel.android.reviews.data

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.calvovel.android.core.models.review.ReviewDomain
import ru.calvovel.android.reviews.domain.CommonReviewRepository

class CommonReviewRepositoryImpl : CommonReviewRepository {
    private val mutableCommonReviewFlow = MutableStateFlow<ReviewDomain?>(null)
    override val commonReviewFlow: StateFlow<ReviewDomain?> = mutableCommonReviewFlow.asStateFlow()

    override suspend fun updateCommonReview(reviewDomain: ReviewDomain) {
        // StateFlow skips a value equal to the current one, so repeating the same review notifies
        // no collectors.
        mutableCommonReviewFlow.emit(reviewDomain)
    }
}
