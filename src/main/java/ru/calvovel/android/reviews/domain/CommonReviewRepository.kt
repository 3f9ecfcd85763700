package ru.calvovel.android.reviews.domain

import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.core.models.review.ReviewDomain

interface CommonReviewRepository {
    /**
     * A StateFlow always holds a value, so collectors get the latest review at once.
     */
    val commonReviewFlow : StateFlow<ReviewDomain>

    suspend fun updateCommonReview(reviewDomain : ReviewDomain)
}
