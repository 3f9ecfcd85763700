/*
 * Toggles the user's dislike on a review and maps the server reply to a Review, or returns null on
 * failure. applyDislike chooses the remove or add call and turns IOException and HttpException
 * into NetworkFailure values. invoke then drops any failure and maps the payload using the
 * signed-in user's id.
 */
package ru.calvovel.android.book.reviews.domain.usecase

import java.io.IOException

import retrofit2.HttpException

import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.book.reviews.domain.ReviewRepository
import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.models.review.Review
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.review.BookReviewMapper
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse

@AllOpen
class ReviewDislikeUseCase constructor(
    private val repository: ReviewRepository,
    private val mapper: BookReviewMapper,
    private val accountManager: AccountManager
) {
    /**
     * isDislikedByUser is the state before the toggle: true removes the dislike and false adds
     * one.
     */
    suspend operator fun invoke(isDislikedByUser: Boolean, reviewId: Long): Review? {
        val payload = applyDislike(isDislikedByUser, reviewId)

       // A Left becomes null, so the failure detail built below goes no further.
       return when(payload) {
            is Either.Left -> null
            is Either.Right -> mapper.mapToReview(
                payload.value.payload.data,
                accountManager.getUser()?.userId
            )
        }
    }

    private suspend fun applyDislike(
        isDislikedByUser: Boolean,
        reviewId: Long
    ) =
        try {
            val item = if (isDislikedByUser) {
                repository.removeDislikeReview(reviewId)
            } else {
                repository.dislikeReview(reviewId)
            }
            Either.Right(item)
        } catch (e: IOException) {
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            // string() consumes the error body, so it is read once and the text is reused both for
            // parsing and inside the failure.
            val respBodyStr = e.response()?.errorBody()?.string()
            val respBody = respBodyStr?.errorResponse()
            val error = respBody?.error
            // A missing response gives an empty map instead of null.
            val headers = e.response()?.headers()?.toMap().orEmpty()
            val payload = respBody?.payload
            Either.Left(NetworkFailure.HttpFailure(e, error, headers, payload, respBodyStr))
        }
}
