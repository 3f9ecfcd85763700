package ru.calvovel.android.reviews.domain.usecase

import ru.calvovel.android.bookinfo.domain.usecase.GetListBookItemUseCase
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.review.ReviewMapper
import ru.calvovel.android.network.foundation.utils.NetworkFailure

/**
 * One page of a user's reviews for the profile screen: each review is mapped to its domain form
 * and given the book it was written about.
 */
class GetProfileReviewScenario(
    private val getReviewsForUserUseCase: GetReviewsForUserUseCase,
    private val getListBookItemUseCase: GetListBookItemUseCase,
    private val reviewMapper: ReviewMapper,
) {
    suspend operator fun invoke(userId: String, nextPage: String?): Either<NetworkFailure, Result> =
        getReviewsForUserUseCase(userId, nextPage).map { response ->
            Result(
                reviewDomains = response.payload.data.map { review ->
                    reviewMapper.mapToReviewDomain(review).apply {
                        book = getListBookItemUseCase(review.artId ?: 0L)
                    }
                },
                nextPage = response.payload.pagination.nextPage,
            )
        }
}
