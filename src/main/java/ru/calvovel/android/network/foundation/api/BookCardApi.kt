/*
 * Retrofit calls behind a book card. The reads fetch offers, the book itself, the
 * with-subscription price, draft chapters and audio serial episodes. The writes cover the art's
 * gift and collection-gift endpoints, setting and removing a rating, and tracking view duration
 * and trial-fragment reads. The reads return parsed models that throw on a non-2xx status, while
 * every write returns Response<Unit>, so only its status code is checked.
 */
package ru.calvovel.android.network.foundation.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import ru.calvovel.android.network.foundation.models.books.BriviToPriceResponse
import ru.calvovel.android.network.foundation.models.books.card.AudioSerialEpisodesResponse
import ru.calvovel.android.network.foundation.models.books.card.BookCardFoundationResponse
import ru.calvovel.android.network.foundation.models.books.card.BookCardRateBookRequestBody
import ru.calvovel.android.network.foundation.models.books.card.BookCardViewingDurationRequestBody
import ru.calvovel.android.network.foundation.models.books.card.BookOffersFoundationResponse
import ru.calvovel.android.network.foundation.models.books.card.DraftChaptersResponse
import ru.calvovel.android.network.foundation.models.books.card.GetTalleZaRequestBody

interface BookCardApi {
    /**
     * allPlans defaults to false but is still always sent; readWithoutAds has no default, so every
     * caller passes it.
     */
    @GET("foundation/api/arts/{art_id}/offers")
    suspend fun getArtOffers(
        @Path("art_id") artId: Long,
        @Query("all_plans") allPlans: Boolean = false,
        @Query("read_without_ads") readWithoutAds: Int
    ): BookOffersFoundationResponse

    /**
     * The path slot accepts an id or a slug, but this method only passes a numeric id.
     */
    @GET("foundation/api/arts/{art_id_or_slug}")
    suspend fun getBookById(
        @Path("art_id_or_slug") artId: Long): BookCardFoundationResponse

    @POST("foundation/api/arts/{art_id}/gift")
    suspend fun getTalleZa(
        @Path("art_id") artId: Long,
        @Body offerId: GetTalleZaRequestBody?
    ): Response<Unit>

    @POST("foundation/api/arts/{art_id}/collection-gift")
    suspend fun getCollectionGift(
        @Path("art_id") artId: Long
    ): Response<Unit>


    /**
     * experimentGroup is always added to the query, so the caller must choose a group on every
     * request.
     */
    @GET("foundation/api/arts/{art_id}/with-subscription")
    suspend fun getBriviToPrice(@Path("art_id") artId: Long,
                                            @Query("experiment_group") experimentGroup: Int):
        BriviToPriceResponse

    /**
     * This call and getAudioSerialEpisodes take a full URL from the caller instead of a fixed
     * path.
     */
    @GET
    suspend fun getDraftChapters(@Url url: String): DraftChaptersResponse

    @GET
    suspend fun getAudioSerialEpisodes(@Url url: String): AudioSerialEpisodesResponse

    /**
     * The rating is set with PUT here and removed with DELETE on the same path in
     * removeBookRating.
     */
    @PUT("foundation/api/arts/{art_id}/rating")
    suspend fun rateBook(
        @Path("art_id") artId: Long,
        @Body rating: BookCardRateBookRequestBody,
    ): Response<Unit>

    @DELETE("foundation/api/arts/{art_id}/rating")
    suspend fun removeBookRating(@Path("art_id") artId: Long): Response<Unit>

    @PUT("foundation/api/arts/{art_id}/track-view")
    suspend fun trackBookCardViewingDuration(
        @Path("art_id") artId: Long,
        @Body viewingDurationAction: BookCardViewingDurationRequestBody
    ): Response<Unit>

    /**
     * Unlike the view-duration call, this one sends no body; the art id in the path is all the
     * request carries.
     */
    @PUT("foundation/api/arts/{art_id}/track-trial-fragment-read")
    suspend fun trackBookCardTrialOpen(
        @Path("art_id") artId: Long,
    ): Response<Unit>
}
