/*
 * Toggles the current user's like on a review and returns the updated review as the core model.
 * The passed flag picks whether the like is removed or added, and the repository's network item is
 * then mapped together with the signed-in user's id. Exceptions from either repository call are
 * caught and turned into failures, so callers never see them thrown.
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
import ru.calvovel.android.network.foundation.models.review.ReviewFoundationResponseItem
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse

@AllOpen
class ReviewLikeUseCase(
    private val repository: ReviewRepository,
    private val mapper: BookReviewMapper,
    private val accountManager: AccountManager
) {
    suspend operator fun invoke(isLikedByUser: Boolean, reviewId: Long): Review? {
        // Network errors are wrapped into Either.Left, a failed request yields null
        val result: Either<NetworkFailure, ReviewFoundationResponseItem> = try {
            // The flag is the state before the tap, so true sends the remove request and false
            // sends the like request.
            val response = if (isLikedByUser) repository.removeLikeReview(reviewId)
            else repository.likeReview(reviewId)
            Either.Right(response)
        } catch (e: IOException) {
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            // The error body is read once as text, then kept both parsed and raw in the failure,
            // since the body stream cannot be read a second time.
            val errorBody = e.response()?.errorBody()?.string()
            val errorResponse = errorBody?.let { errorResponse(it) }
            Either.Left(
                NetworkFailure.HttpFailure(
                    e,
                    errorResponse?.error,
                    e.response()?.headers()?.toMap() ?: emptyMap(),
                    errorResponse?.payload,
                    errorBody
                )
            )
        }
        // Failure details are dropped here, so callers cannot tell no connection from an HTTP
        // error.
        return when (result) {
            is Either.Right -> {
                val bookData = result.value.payload.data
                // With no signed-in user, a null id goes to the mapper.
                val currentUserId = accountManager.user?.userId
                mapper.mapToReview(bookData, currentUserId)
            }
            is Either.Left -> null
        }
    }
}
