/*
 * Sends a complaint about one review, with its reason and optional text, to the repository and
 * returns the repository's Either of network failure or Unit unchanged.
 */
package ru.calvovel.android.reviews.domain.usecase

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.reviews.data.ReviewComplainReason
import ru.calvovel.android.reviews.domain.ReviewRepository

class ReviewComplainUseCase(
    private val reviewRepository: ReviewRepository,
) {
    suspend operator fun invoke(
        reviewReasons: ReviewComplainReason,
        text: String?,
        reviewId: Long
    ): Either<NetworkFailure, Unit> = reviewRepository.complainReview(reviewReasons, text, reviewId)
}
