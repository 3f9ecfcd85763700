/*
 * Sends a reply to a review. On success it writes the returned review into the shared review
 * repository before returning it; a failure is passed back unchanged.
 */
package ru.calvovel.android.reviews.domain.usecase

import ru.calvovel.android.core.models.review.ReviewDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.reviews.domain.CommonReviewRepository
import ru.calvovel.android.reviews.domain.ReviewRepository

class SendReplyUseCase(
    private val repository: ReviewRepository,
    private val commonReviewRepository: CommonReviewRepository,
    ) {
        suspend operator fun invoke(
            reviewText: String,
            reviewId: Long,
        ): Either<NetworkFailure, ReviewDomain> {
            // A Left is returned as is, so the shared repository is only changed when sending
            // succeeds.
            return when (val result = repository.sendReply(reviewText, reviewId)) {
                is Either.Left -> result
                is Either.Right -> {
                    val domain = result.value
                    // The shared review is updated before the result reaches the caller.
                    commonReviewRepository.updateCommonReview(domain)
                    Either.Right(domain)
                }
            }
        }
}
