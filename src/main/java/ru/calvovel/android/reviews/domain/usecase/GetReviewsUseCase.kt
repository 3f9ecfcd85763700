/*
 * Fetches one page of reviews for an object, returning the list with the next-page String.
 */
package ru.calvovel.android.reviews.domain.usecase

import ru.calvovel.android.core.models.review.ReviewDomain
import ru.calvovel.android.core.models.review.ReviewableObject
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.reviews.domain.ReviewRepository
import ru.calvovel.android.reviews.domain.SortingType

class GetReviewsUseCase(
    private val reviewRepository: ReviewRepository
) {
    suspend operator fun invoke(
        reviewableObject: ReviewableObject,
        nextKey: String?,
        sortingType: SortingType?
    ): Either<NetworkFailure, Pair<List<ReviewDomain>, String?>> {
        // A null nextKey starts from the first page, with the repository's default limit of 10 and
        // the given sorting. Otherwise the key alone picks the page, and reviewableObject and
        // sortingType are ignored.
        return when (nextKey) {
            null -> reviewRepository.getReviews(reviewableObject, sortingType = sortingType)
            else -> reviewRepository.getMoreReviewsByUrl(nextKey)
        }
    }
}
