/*
 * Exposes review pages for an object as a StateFlow. All three arguments go straight to the
 * repository, without the null-key branching that GetReviewsUseCase does.
 */
package ru.calvovel.android.reviews.domain.usecase

import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.core.models.review.ReviewableObject
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.reviews.data.ReviewsPagesDomain
import ru.calvovel.android.reviews.domain.ReviewRepository
import ru.calvovel.android.reviews.domain.SortingType

class GetReviewsScenario(
    private val reviewRepository: ReviewRepository
) {
    suspend operator fun invoke(
        reviewableObject: ReviewableObject, nextKey: String?, sortingType: SortingType?
    ): StateFlow<Either<NetworkFailure, ReviewsPagesDomain>?> {
        // The repository decides how nextKey and sortingType are used.
        return reviewRepository.getReviewsFlow(reviewableObject, nextKey, sortingType)
    }
}
