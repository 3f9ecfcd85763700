/*
 * Toggles the user's dislike on a review through the repository and maps the returned item to a
 * domain review for the current user. The Boolean picks the call: true removes an existing
 * dislike, and false adds one. I/O and HTTP exceptions become NetworkFailure values, and any
 * failure ends as null.
 */
package ru.calvovel.android.reviews.domain.usecase

import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.models.review.ReviewDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.models.review.ReviewFoundationResponseItem
import ru.calvovel.android.network.foundation.models.review.ReviewMapper
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.reviews.domain.ReviewRepository

@AllOpen
class ReviewDislikeUseCase(
    private val repository: ReviewRepository,
    private val mapper: ReviewMapper,
    private val accountManager: AccountManager
) {
    suspend operator fun invoke(isDislikedByUser: Boolean, reviewId: Long): ReviewDomain? {
        // Only IOException and HttpException are caught, so other exceptions reach the caller.
        val result: Either<NetworkFailure, ReviewFoundationResponseItem> = try {
            val item = if (isDislikedByUser) {
                repository.removeDislikeReview(reviewId)
            } else {
                repository.dislikeReview(reviewId)
            }
            Either.Right(item)
        } catch (e: IOException) {
            // Certificate problems are logged, every I/O error counts as no connection
            if (e is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).e("Got error $e on request")
            }
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            // The error body is read into a string once and kept, because it goes both to the
            // parser and into the failure as raw text.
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
        // The failure detail built above is dropped here. A Right is mapped with the current
        // user's id, which is null when the account manager has no user.
        return when (result) {
            is Either.Left -> null
            is Either.Right ->
                result.value.payload.data.let { data ->
                    mapper.mapToReviewDomain(data, accountManager.user?.userId)
                }
        }
    }
}
