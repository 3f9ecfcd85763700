/*
 * Fetches up to limit reviews for an object, sorted by popularity, in one request, and returns
 * only the list.
 */
package ru.calvovel.android.reviews.domain.usecase

import ru.calvovel.android.core.models.review.ReviewDomain
import ru.calvovel.android.core.models.review.ReviewableObject
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.reviews.domain.ReviewRepository
import ru.calvovel.android.reviews.domain.SortingType

class GetReviewsWithoutPaginationUseCase(
    private val repository: ReviewRepository
) {
    suspend operator fun invoke(reviewableObject: ReviewableObject, limit: Int): List<ReviewDomain>? {
        val reviewsData = repository.getReviews(reviewableObject, limit, SortingType.POPULARITY)
        // Any failure becomes null and the next-page String is dropped. Callers see neither the
        // error nor a way to load more.
        return reviewsData.rightOrNull()?.first
    }
}
