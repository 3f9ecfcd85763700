package ru.calvovel.android.reviews.domain

import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.core.models.review.ReviewDomain

interface CommonReviewRepository {
    /**
     * Null until the first update; after that collectors get the latest review at once.
     */
    val commonReviewFlow : StateFlow<ReviewDomain?>

    suspend fun updateCommonReview(reviewDomain : ReviewDomain)
}
