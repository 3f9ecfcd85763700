/*
 * Declares the suspending data calls for reviews: first and follow-up pages of a book's or a
 * user's reviews, posting reviews and replies, voting, and complaints. Most results are wrapped in
 * Either with a NetworkFailure on the left, but the four vote calls return the item directly.
 */
package ru.calvovel.android.book.reviews.domain

import ru.calvovel.android.reviews.data.ReviewComplainReason
import ru.calvovel.android.core.models.review.Review
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.review.ReviewFoundationResponse
import ru.calvovel.android.network.foundation.models.review.ReviewFoundationResponseItem
import ru.calvovel.android.network.foundation.models.review.ReviewSingleItem
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.reviews.domain.SortingType

interface ReviewRepository {
    /**
     * Callers that omit limit and sortingType get ten reviews with no sorting; GetReviewsUseCase
     * relies on this default limit for first pages.
     */
    suspend fun getReviews(
        bookId: Long,
        limit: Int = 10,
        sortingType: SortingType? = null
    ): Either<NetworkFailure, Pair<List<Review>, String>>
    suspend fun sendReview(artId: Long, reviewText: String): Either<NetworkFailure, ReviewSingleItem>
    suspend fun getUserReviews(userId: String): Either<NetworkFailure, ReviewFoundationResponse>
    suspend fun getMoreReviewsByUrl(nextPage: String): Either<NetworkFailure, Pair<List<Review>, String>>
    suspend fun getMoreUserReviewsByUrl(nextPage: String): Either<NetworkFailure, ReviewFoundationResponse>
    /**
     * These four calls have no Either, so a failed request reaches the caller as an exception;
     * ReviewDislikeUseCase catches IOException and HttpException around the dislike pair.
     */
    suspend fun likeReview(reviewId: Long): ReviewFoundationResponseItem
    suspend fun removeLikeReview(reviewId: Long): ReviewFoundationResponseItem
    suspend fun dislikeReview(reviewId: Long): ReviewFoundationResponseItem
    suspend fun removeDislikeReview(reviewId: Long): ReviewFoundationResponseItem

    suspend fun sendReply(reviewText: String, reviewId: Long): Either<NetworkFailure, Review>

    /**
     * text is nullable, so a complaint can carry only a reason.
     */
    suspend fun complainReview(
        reviewReasons: ReviewComplainReason,
        text: String?,
        reviewId: Long
    ): Either<NetworkFailure, Unit>
}
