/*
 * Posts a reply to the review with the given id by delegating straight to the repository,
 * returning its Either of network failure or resulting Review unchanged.
 */
package ru.calvovel.android.book.reviews.domain.usecase

import ru.calvovel.android.book.reviews.domain.ReviewRepository
import ru.calvovel.android.core.models.review.Review
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class SendReplyUseCase(
    private val repository: ReviewRepository
) {
    suspend operator fun invoke(reviewText: String, reviewId: Long): Either<NetworkFailure, Review> =
        repository.sendReply(reviewText, reviewId)
}
