/*
 * Fetches one review by its Int id, passing the repository's success-or-failure result through
 * unchanged.
 */
package ru.calvovel.android.reviews.domain.usecase

import ru.calvovel.android.core.models.review.ReviewDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.reviews.domain.ReviewRepository

class GetSingleReviewUseCase(
    private val repository: ReviewRepository,
) {
    suspend operator fun invoke(reviewId: Int): Either<NetworkFailure, ReviewDomain> {
        return repository.getReview(reviewId)
    }
}
