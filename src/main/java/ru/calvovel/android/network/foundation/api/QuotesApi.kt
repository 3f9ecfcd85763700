/*
 * Declares Retrofit suspend endpoints for listing, rating, sampling and publishing quotes. A list
 * is paged: the first page comes from getQuotes by art id, and further pages come from
 * getMoreQuotesByUrl with a caller-supplied URL. Likes and dislikes use PUT to add and DELETE to
 * remove on the same paths.
 */
package ru.calvovel.android.network.foundation.api

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import ru.calvovel.android.network.foundation.models.quote.RandomQuoteResponse
import ru.calvovel.android.network.foundation.models.quotes.QuotesFoundationResponse
import ru.calvovel.android.network.foundation.models.quotes.RatedQuoteFoundationResponse

interface QuotesApi {
    /**
     * Retrofit leaves out a query parameter whose value is null, so a first call may omit both
     * limit and after.
     */
    @GET("foundation/api/arts/{art_id}/quotes")
    suspend fun getQuotes(
        @Path("art_id") artId: Long,
        @Query("limit") limit: Int? = null,
        @Query("after") after: String? = null
    ): QuotesFoundationResponse

    @GET
    suspend fun getMoreQuotesByUrl(
        @Url url: String,
    ): QuotesFoundationResponse

    @PUT("foundation/api/quotes/{quote_uuid}/likes")
    suspend fun likeQuote(
        @Path("quote_uuid") quoteId: String
    ): RatedQuoteFoundationResponse

    @PUT("foundation/api/quotes/{quote_uuid}/dislikes")
    suspend fun dislikeQuote(
        @Path("quote_uuid") quoteId: String
    ): RatedQuoteFoundationResponse

    /**
     * Same path as likeQuote, but with DELETE.
     */
    @DELETE("foundation/api/quotes/{quote_uuid}/likes")
    suspend fun removeLikeQuote(
        @Path("quote_uuid") quoteId: String
    ): RatedQuoteFoundationResponse

    @DELETE("foundation/api/quotes/{quote_uuid}/dislikes")
    suspend fun removeDislikeQuote(
        @Path("quote_uuid") quoteId: String
    ): RatedQuoteFoundationResponse

    @GET("foundation/api/quotes/random")
    suspend fun getRandomQuote(
        @Query("limit") limit: Int
    ): RandomQuoteResponse

    /**
     * Returns a raw Response<Unit>, so no body is parsed and the caller must check the status code
     * itself.
     */
    @PUT("foundation/api/quotes/{quote_uuid}/publish")
    suspend fun publishQuote(
        @Path("quote_uuid") quoteUuid: String,
    ): Response<Unit>
}
