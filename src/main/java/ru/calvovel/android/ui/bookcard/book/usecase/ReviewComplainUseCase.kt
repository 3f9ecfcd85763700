/*
 * Forwards a review complaint (reason, optional text and review id) to
 * ReviewRepository.complainReview and returns its Either result unchanged: NetworkFailure on
 * failure, Unit on success.
 */
package ru.calvovel.android.ui.bookcard.book.usecase

import ru.calvovel.android.reviews.data.ReviewComplainReason
import ru.calvovel.android.book.reviews.domain.ReviewRepository
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class ReviewComplainUseCase(private val reviewRepository: ReviewRepository) {
    suspend operator fun invoke(reviewReasons: ReviewComplainReason, text: String?, reviewId: Long): Either<NetworkFailure, Unit> = reviewRepository.complainReview(reviewReasons, text, reviewId)
}
