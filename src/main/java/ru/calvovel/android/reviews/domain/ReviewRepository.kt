/*
 * Defines data access for reviews: paged lists for a reviewable object or a user, a single review,
 * posting reviews and replies, like and dislike toggles, and complaints. Paging works by cursor. A
 * first call returns the items together with a nullable next-page String, and later calls pass
 * that String to the matching ByUrl method.
 */
package ru.calvovel.android.reviews.domain

import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.core.models.review.ReviewDomain
import ru.calvovel.android.core.models.review.ReviewableObject
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.review.ReviewFoundationResponse
import ru.calvovel.android.network.foundation.models.review.ReviewFoundationResponseItem
import ru.calvovel.android.network.foundation.models.review.ReviewSingleItem
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.reviews.data.ReviewComplainReason
import ru.calvovel.android.reviews.data.ReviewsPagesDomain

interface ReviewRepository {

    // List of reviews
    suspend fun getReviews(
        reviewableObject: ReviewableObject,
        limit: Int = 10,
        sortingType: SortingType? = null
    ): Either<NetworkFailure, Pair<List<ReviewDomain>, String?>>
    /**
     * Takes the String that came beside an earlier page. Sorting and limit are not passed again,
     * so they come only from that String.
     */
    suspend fun getMoreReviewsByUrl(nextPage: String): Either<NetworkFailure, Pair<List<ReviewDomain>, String?>>
    /**
     * User reviews come back as the raw network response type, while object reviews are mapped to
     * ReviewDomain lists.
     */
    suspend fun getUserReviews(userId: String): Either<NetworkFailure, ReviewFoundationResponse>
    suspend fun getMoreUserReviewsByUrl(nextPage: String): Either<NetworkFailure, ReviewFoundationResponse>

    /**
     * The flow's value type is nullable. Collectors must handle null in addition to a page or a
     * failure.
     */
    suspend fun getReviewsFlow(
        reviewableObject: ReviewableObject,
        nextKey: String?,
        sortingType: SortingType?
    ): StateFlow<Either<NetworkFailure, ReviewsPagesDomain>?>

    // Single review
    suspend fun getReview(reviewId: Int): Either<NetworkFailure, ReviewDomain>

    // Send review
    suspend fun sendReview(reviewableObject: ReviewableObject, reviewText: String): Either<NetworkFailure, ReviewSingleItem>

    /**
     * Replies identify the parent by a Long id, while getReview takes an Int id.
     */
    suspend fun sendReply(reviewText: String, reviewId: Long): Either<NetworkFailure, ReviewDomain>

    // Like dislike
    suspend fun likeReview(reviewId: Long): ReviewFoundationResponseItem

    /**
     * All four like and dislike calls return the response item directly instead of Either.
     * Failures are not wrapped here; they surface however the implementation reports them.
     */
    suspend fun removeLikeReview(reviewId: Long): ReviewFoundationResponseItem

    suspend fun dislikeReview(reviewId: Long): ReviewFoundationResponseItem

    suspend fun removeDislikeReview(reviewId: Long): ReviewFoundationResponseItem

    // Complain
    suspend fun complainReview(reviewReasons: ReviewComplainReason, text: String?, reviewId: Long): Either<NetworkFailure, Unit>
}
