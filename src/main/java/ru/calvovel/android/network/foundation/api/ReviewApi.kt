/*
 * Declares the Retrofit calls for reviews: first pages for an art, a chapter, a series or a user,
 * further pages by full URL, posting reviews and replies, toggling likes and dislikes, and
 * complaints. A caller can page on by passing a full URL to getMoreReviewsByUrl, because @Url
 * replaces the relative path against the base URL. The calls that change a single review return
 * that review, which may be null. complainReview returns Response<Unit>, so the caller reads only
 * the HTTP status.
 */
package ru.calvovel.android.network.foundation.api

import kotlin.Unit
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import ru.calvovel.android.network.foundation.models.review.ComplainRequest
import ru.calvovel.android.network.foundation.models.review.ReviewFoundationResponse
import ru.calvovel.android.network.foundation.models.review.ReviewFoundationResponseItem
import ru.calvovel.android.network.foundation.models.review.SendReviewRequest

interface ReviewApi {

    @GET("ugc/api/arts/{artId}/reviews")
    suspend fun getInitialReviewsForArt(
        @Path("artId") artId: Long,
        @Query("limit") limit: Int?,
        @Query("o") order: String?
    ): ReviewFoundationResponse

    /**
     * Same shape as the art call, but keyed by chapter id; Retrofit fills and URL-encodes the
     * {chapterId} placeholder from the path argument.
     */
    @GET("ugc/api/chapters/{chapterId}/reviews")
    suspend fun getInitialReviewsForChapter(
        @Path("chapterId") chapterId: Long,
        @Query("limit") limit: Int?,
        @Query("o") order: String?
    ): ReviewFoundationResponse

    /**
     * The route segment is series while the Kotlin side names the id sequenceId; both refer to the
     * one value put into {sequenceId}.
     */
    @GET("ugc/api/series/{sequenceId}/reviews")
    suspend fun getInitialReviewsForSequence(
        @Path("sequenceId") sequenceId: Long,
        @Query("limit") limit: Int?,
        @Query("o") order: String?
    ): ReviewFoundationResponse

    /**
     * userId is a String here, unlike the Long ids of the other first-page calls, and this call
     * sends no limit or order.
     */
    @GET("ugc/api/user/{userId}/reviews")
    suspend fun getInitialUserReviews(@Path("userId") userId: String): ReviewFoundationResponse

    /**
     * Takes an Int review id, while the reply, like, dislike and complaint calls take a Long for a
     * review id.
     */
    @GET("ugc/api/reviews/{reviewId}")
    suspend fun getSingleReview(@Path("reviewId") reviewId: Int): ReviewFoundationResponseItem?

    @GET
    suspend fun getMoreReviewsByUrl(@Url url: String): ReviewFoundationResponse

    /**
     * The JSON Content-Type header is declared on each call that sends a body; the like and
     * dislike toggles send no body and declare no header.
     */
    @Headers("Content-Type: application/json")
    @POST("ugc/api/reviews/{review_id}/replies")
    suspend fun postReply(
        @Path("review_id") reviewId: Long,
        @Body body: SendReviewRequest
    ): ReviewFoundationResponseItem?

    @Headers("Content-Type: application/json")
    @POST("ugc/api/arts/{artId}/reviews")
    suspend fun postReviewForArt(
        @Path("artId") artId: Long,
        @Body body: SendReviewRequest
    ): ReviewFoundationResponseItem?

    @Headers("Content-Type: application/json")
    @POST("ugc/api/chapters/{chapterId}/reviews")
    suspend fun postReviewForChapter(
        @Path("chapterId") chapterId: Long,
        @Body body: SendReviewRequest
    ): ReviewFoundationResponseItem?

    @Headers("Content-Type: application/json")
    @POST("ugc/api/series/{sequenceId}/reviews")
    suspend fun postReviewForSequence(
        @Path("sequenceId") sequenceId: Long,
        @Body body: SendReviewRequest
    ): ReviewFoundationResponseItem?

    @PUT("ugc/api/reviews/{review_id}/likes")
    suspend fun likeReview(@Path("review_id") reviewId: Long): ReviewFoundationResponseItem?

    @DELETE("ugc/api/reviews/{review_id}/likes")
    suspend fun deleteLikeReview(@Path("review_id") reviewId: Long): ReviewFoundationResponseItem?

    @PUT("ugc/api/reviews/{review_id}/dislikes")
    suspend fun dislikeReview(@Path("review_id") reviewId: Long): ReviewFoundationResponseItem?

    @DELETE("ugc/api/reviews/{review_id}/dislikes")
    suspend fun deleteDislikeReview(@Path("review_id") reviewId: Long): ReviewFoundationResponseItem?

    @Headers("Content-Type: application/json")
    @PUT("ugc/api/reviews/{review_id}/complain")
    suspend fun complainReview(
        @Path("review_id") reviewId: Long,
        @Body body: ComplainRequest
    ): Response<Unit>
}
