/*
 * Chooses between the first page of a book's reviews and a later page, passing the repository's
 * Either through unchanged.
 */
package ru.calvovel.android.book.reviews.domain.usecase

import ru.calvovel.android.book.reviews.domain.ReviewRepository
import ru.calvovel.android.reviews.domain.SortingType
import ru.calvovel.android.core.models.review.Review
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class GetReviewsUseCase(private val repository: ReviewRepository) {
    /**
     * When nextKey is null, the call uses the default limit of ten and the given sorting;
     * otherwise bookId and sortingType are ignored.
     */
    suspend operator fun invoke(bookId: Long, nextKey: String?, sortingType: SortingType?): Either<NetworkFailure, Pair<List<Review>, String>> =
        if (nextKey == null) repository.getReviews(bookId, sortingType = sortingType) else repository.getMoreReviewsByUrl(nextKey)
}
