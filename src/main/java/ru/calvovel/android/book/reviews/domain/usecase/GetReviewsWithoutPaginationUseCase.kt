/*
 * Fetches up to limit reviews of one item, sorted by popularity, as a single list.
 */
package ru.calvovel.android.book.reviews.domain.usecase

import ru.calvovel.android.book.reviews.domain.ReviewRepository
import ru.calvovel.android.reviews.domain.SortingType
import ru.calvovel.android.core.models.review.Review
import ru.calvovel.android.core.utils.rightOrNull

class GetReviewsWithoutPaginationUseCase(private val repository: ReviewRepository) {
    /**
     * On success, only the list is kept and the pair's string is dropped; a failure gives null
     * with no detail.
     */
    suspend operator fun invoke(artId: Long, limit: Int): List<Review>? =
        repository.getReviews(artId, limit, SortingType.POPULARITY).rightOrNull()?.first
}
