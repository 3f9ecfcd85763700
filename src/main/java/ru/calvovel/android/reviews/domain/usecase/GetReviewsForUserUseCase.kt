/*
 * Loads one page of a user's reviews. A null nextPage requests the first page by user id.
 */
package ru.calvovel.android.reviews.domain.usecase

import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.review.ReviewFoundationResponse
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.reviews.domain.ReviewRepository

@AllOpen
class GetReviewsForUserUseCase(
    private val repository: ReviewRepository
) {
    suspend operator fun invoke(userId: String, nextPage: String?): Either<NetworkFailure, ReviewFoundationResponse> {
        // Any non-null nextPage is fetched by that String alone, and userId is ignored on that
        // branch.
        return when (nextPage) {
            null -> {
                repository.getUserReviews(userId)
            }

            else -> repository.getMoreUserReviewsByUrl(nextPage)
        }
    }
}
