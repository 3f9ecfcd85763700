/*
 * Submits review text for the given art id through the repository and returns its result as is: a
 * network failure or the unmapped ReviewSingleItem.
 */
package ru.calvovel.android.book.reviews.domain.usecase

import ru.calvovel.android.book.reviews.domain.ReviewRepository
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.review.ReviewSingleItem
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class SendReviewUseCase(
    private val repository: ReviewRepository
) {

    suspend operator fun invoke(artId: Long, reviewText: String): Either<NetworkFailure, ReviewSingleItem> {
        return repository.sendReview(artId, reviewText)
    }
}
