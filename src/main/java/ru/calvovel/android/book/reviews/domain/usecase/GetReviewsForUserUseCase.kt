/*
 * Chooses between a user's first page of reviews and a follow-up page, passing the repository's
 * Either through unchanged.
 */
package ru.calvovel.android.book.reviews.domain.usecase

import ru.calvovel.android.book.reviews.domain.ReviewRepository
import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.review.ReviewFoundationResponse
import ru.calvovel.android.network.foundation.utils.NetworkFailure

@AllOpen
class GetReviewsForUserUseCase(private val repository: ReviewRepository) {
    /**
     * A null nextPage starts from userId; otherwise userId is ignored and nextPage is used as the
     * page URL.
     */
    suspend operator fun invoke(userId: String, nextPage: String?): Either<NetworkFailure, ReviewFoundationResponse> =
        if (nextPage == null) repository.getUserReviews(userId) else repository.getMoreUserReviewsByUrl(nextPage)
}
