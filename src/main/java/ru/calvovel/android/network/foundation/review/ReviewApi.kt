/*
 * Declares the Retrofit endpoints for reading, posting, rating and reporting reviews of an art
 * item. Each call is a suspend function, so it must run inside a coroutine, and the id argument
 * fills the matching path placeholder. Fetching reviews, posting a review and posting a reply each
 * parse the body into a ReviewResponse. The like, dislike and complaint calls return a bare
 * Response<Void>, so the caller checks its status code.
 */
package ru.calvovel.android.network.foundation.review

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

import ru.calvovel.android.network.foundation.models.review.ComplainRequest
import ru.calvovel.android.network.foundation.models.review.ReviewResponse
import ru.calvovel.android.network.foundation.models.review.SendReviewRequest

interface ReviewApi {

    @GET("api/arts/{artId}/reviews")
    suspend fun getReviews(@Path("artId") artId: Long): ReviewResponse

    @Headers("Content-Type: application/json")
    @POST("api/arts/{artId}/reviews")
    suspend fun postReview(@Path("artId") artId: Long, @Body body: SendReviewRequest): ReviewResponse

    @Headers("Content-Type: application/json")
    @POST("api/reviews/{review_id}/replies")
    suspend fun postReply(@Path("review_id") reviewId: Long, @Body body: SendReviewRequest): ReviewResponse

    /**
     * PUT adds the like and DELETE on the same path removes it, and dislikes below follow the same
     * pairing.
     */
    @PUT("api/reviews/{review_id}/likes")
    suspend fun likeReview(@Path("review_id") reviewId: Long): Response<Void>

    @DELETE("api/reviews/{review_id}/likes")
    suspend fun deleteLikeReview(@Path("review_id") reviewId: Long): Response<Void>

    @PUT("api/reviews/{review_id}/dislikes")
    suspend fun dislikeReview(@Path("review_id") reviewId: Long): Response<Void>

    @DELETE("api/reviews/{review_id}/dislikes")
    suspend fun deleteDislikeReview(@Path("review_id") reviewId: Long): Response<Void>

    @Headers("Content-Type: application/json")
    @PUT("api/reviews/{review_id}/complain")
    suspend fun complainReview(@Path("review_id") reviewId: Long, @Body body: ComplainRequest): Response<Void>
}
