/*
 * Fetches, posts and rates book reviews through ReviewApi, turning network errors into Either
 * values the callers can branch on. Each wrapped call follows one pattern: the API call runs
 * inside try, IOException becomes NetworkFailure.NoConnection, HttpException goes through
 * toHttpFailure, and the Right side is then mapped or passed through. Review lists are mapped to
 * Review with the signed-in user's id read from AccountManager at mapping time, and the next-page
 * string from pagination is handed back so a later getMoreReviewsByUrl or getMoreUserReviewsByUrl
 * call can fetch the following page.
 */
package ru.calvovel.android.ui.bookcard.book.repos

import java.io.IOException

import retrofit2.HttpException

import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.book.reviews.data.ReviewComplainReason
import ru.calvovel.android.book.reviews.domain.ReviewRepository
import ru.calvovel.android.reviews.domain.SortingType
import ru.calvovel.android.core.models.review.Review
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.api.ReviewApi
import ru.calvovel.android.network.foundation.models.review.BookReview
import ru.calvovel.android.network.foundation.models.review.BookReviewMapper
import ru.calvovel.android.network.foundation.models.review.ComplainRequest
import ru.calvovel.android.network.foundation.models.review.ReviewFoundationResponse
import ru.calvovel.android.network.foundation.models.review.ReviewFoundationResponseItem
import ru.calvovel.android.network.foundation.models.review.ReviewSingleItem
import ru.calvovel.android.network.foundation.models.review.SendReviewRequest
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.network.foundation.utils.throwIfNotSuccess

/**
 * The user id is read from accountManager on every mapping rather than cached, so a sign-in or
 * sign-out between calls changes how later pages are mapped.
 */
internal class ReviewRepositoryImpl(
    private val reviewApi: ReviewApi,
    private val bookReviewMapper: BookReviewMapper,
    private val accountManager: AccountManager,
) : ReviewRepository {

    override suspend fun getReviews(
        bookId: Long,
        limit: Int,
        sortingType: SortingType?,
    ): Either<NetworkFailure, Pair<List<Review>, String>> {
        // Only IOException and HttpException become Left; any other exception thrown by the API
        // call propagates out of this suspend function.
        val result: Either<NetworkFailure, ReviewFoundationResponse> = try {
            Either.Right(reviewApi.getInitialReviews(bookId, limit, sortingType?.type))
        } catch (e: IOException) {
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            Either.Left(e.toHttpFailure())
        }
        return when (result) {
            is Either.Left -> result
            is Either.Right -> {
                val reviewsResponse: ReviewFoundationResponse = result.value
                // Each review is mapped, and userIsVerified is then replaced with whether the
                // review author's id equals the current user's id, so the mapper's own value for
                // that field is discarded here.
                val reviewsList: List<Review> = reviewsResponse.payload.data.map { foundationReview ->
                    bookReviewMapper.mapToReview(foundationReview = foundationReview, userId = accountManager.user?.userId)
                        .copy(
                            userIsVerified = (foundationReview.userId == accountManager.user?.userId),
                        )
                }
                // This next-page value is the one callers pass back into getMoreReviewsByUrl to
                // load the following page.
                val nextPageUrl = reviewsResponse.payload.pagination.nextPage
                Either.Right(Pair(first = reviewsList, second = nextPageUrl))
            }
        }
    }

    /**
     * Unlike getReviews, the response is returned unmapped, so callers get the raw
     * ReviewFoundationResponse with its pagination.
     */
    override suspend fun getUserReviews(userId: String): Either<NetworkFailure, ReviewFoundationResponse> {
        return try {
            val reviewsResponse: ReviewFoundationResponse = reviewApi.getInitialUserReviews(userId)
            return Either.Right(reviewsResponse)
        } catch (e: IOException) {
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            Either.Left(e.toHttpFailure())
        }
    }

    override suspend fun getMoreUserReviewsByUrl(
        nextPage: String,
    ): Either<NetworkFailure, ReviewFoundationResponse> {
        return try {
            // The next-page path is prefixed with "foundation" before the request, so a nextPage
            // of "/reviews?page=2" is requested as "foundation/reviews?page=2".
            return Either.Right(reviewApi.getMoreReviewsByUrl("foundation" + nextPage))
        } catch (e: IOException) {
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            Either.Left(e.toHttpFailure())
        }
    }

    override suspend fun getMoreReviewsByUrl(
        nextPage: String,
    ): Either<NetworkFailure, Pair<List<Review>, String>> {
        val result: Either<NetworkFailure, ReviewFoundationResponse> = try {
            // The same prefixing as getMoreUserReviewsByUrl applies, so nextPage must be the value
            // taken from a previous response's pagination.
            Either.Right(reviewApi.getMoreReviewsByUrl("foundation" + nextPage))
        } catch (e: IOException) {
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            Either.Left(e.toHttpFailure())
        }
        return when (result) {
            is Either.Left -> Either.Left(result.value)
            is Either.Right -> {
                val reviewsResponse = result.value
                // Later pages are mapped with the current user's id but get no userIsVerified
                // override, unlike the first page in getReviews.
                val reviewsList =
                    reviewsResponse.payload.data.map { foundationReview: BookReview ->
                        bookReviewMapper.mapToReview(foundationReview = foundationReview, userId = accountManager.user?.userId)
                    }
                val nextPageUrl = reviewsResponse.payload.pagination.nextPage
                Either.Right(Pair(reviewsList, nextPageUrl))
            }
        }
    }

    override suspend fun sendReview(artId: Long, reviewText: String): Either<NetworkFailure, ReviewSingleItem> {
        val result: Either<NetworkFailure, ReviewFoundationResponseItem> = try {
            Either.Right(reviewApi.postReview(artId, SendReviewRequest(reviewText)))
        } catch (e: IOException) {
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            Either.Left(e.toHttpFailure())
        }
        return when (result) {
            is Either.Left -> result
            is Either.Right -> {
                val response = result.value
                // The posted review is returned as the API's ReviewSingleItem payload without
                // going through bookReviewMapper.
                Either.Right(response.payload)
            }
        }
    }

    override suspend fun sendReply(reviewText: String, reviewId: Long): Either<NetworkFailure, Review> {
        val result: Either<NetworkFailure, ReviewFoundationResponseItem> = try {
            Either.Right(reviewApi.postReply(reviewId, SendReviewRequest(reviewText)))
        } catch (e: IOException) {
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            Either.Left(e.toHttpFailure())
        }
        return when (result) {
            is Either.Left -> result
            is Either.Right -> {
                val response = result.value
                // The reply comes back inside payload.data and is mapped like any listed review,
                // using the current user's id.
                val reply = response.payload.data
                val review = bookReviewMapper.mapToReview(reply, accountManager.user?.userId)
                Either.Right(review)
            }
        }
    }

    override suspend fun complainReview(
        reviewReasons: ReviewComplainReason,
        text: String?,
        reviewId: Long,
    ): Either<NetworkFailure, Unit> {
        return try {
            val response = reviewApi.complainReview(
                reviewId,
                ComplainRequest(
                    description = text?.takeIf { it.isNotEmpty() },
                    reasonId = reviewReasons.id
                )
            )
            // The response is checked before the method reports success, and Right(Unit) is only
            // reached after this call returns normally.
            response.throwIfNotSuccess()
            Either.Right(Unit)
        } catch (e: IOException) {
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            Either.Left(e.toHttpFailure())
        }
    }

    /**
     * The four rating calls are not wrapped in Either: IOException, HttpException and any other
     * error reach the caller directly.
     */
    override suspend fun likeReview(reviewId: Long): ReviewFoundationResponseItem {
        return reviewApi.likeReview(reviewId)
    }

    override suspend fun dislikeReview(reviewId: Long): ReviewFoundationResponseItem {
        return reviewApi.dislikeReview(reviewId)
    }

    override suspend fun removeLikeReview(reviewId: Long): ReviewFoundationResponseItem {
        return reviewApi.deleteLikeReview(reviewId)
    }

    override suspend fun removeDislikeReview(reviewId: Long): ReviewFoundationResponseItem {
        return reviewApi.deleteDislikeReview(reviewId)
    }

    /**
     * Convert retrofit's [HttpException] into a [NetworkFailure.HttpFailure],
     * keeping the raw error body alongside the parsed error and payload.
     */
    private fun HttpException.toHttpFailure(): NetworkFailure.HttpFailure {
        // OkHttp's ResponseBody.string() consumes the body stream, so it is read once here and the
        // same string is used for both parsing and rawErrorBody.
        val rawBody = response()?.errorBody()?.string()
        // When there is no response or no error body, parsed is null and foundationError and
        // payload are both null.
        val parsed = rawBody?.errorResponse()
        // Headers fall back to an empty map when the exception carries no response, so callers
        // never get null headers.
        return NetworkFailure.HttpFailure(
            exception = this,
            foundationError = parsed?.error,
            headers = response()?.headers()?.toMap() ?: emptyMap(),
            payload = parsed?.payload,
            rawErrorBody = rawBody,
        )
    }
}
