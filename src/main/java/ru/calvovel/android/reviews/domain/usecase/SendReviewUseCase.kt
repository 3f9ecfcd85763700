/*
 * Sends a new review for a reviewable object by handing it straight to the repository, with no
 * mapping or extra steps.
 */
package ru.calvovel.android.reviews.domain.usecase

import ru.calvovel.android.core.models.review.ReviewableObject
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.review.ReviewSingleItem
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.reviews.domain.ReviewRepository

class SendReviewUseCase(
    private val repository: ReviewRepository,
) {
    suspend operator fun invoke(
        reviewableObject: ReviewableObject,
        reviewText: String,
    ): Either<NetworkFailure, ReviewSingleItem> {
        // The repository's Either is returned unchanged, so the caller gets either the network
        // failure or the raw single-review item.
        return repository.sendReview(reviewableObject, reviewText)
    }
}
