/*
 * Retrofit endpoints that add an art to the wishlist from a request body and remove one by the id
 * in its path. Both return raw Responses, so errors arrive as status codes.
 */
package ru.calvovel.android.network.foundation.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path
import ru.calvovel.android.network.foundation.models.books.postponed.AddToPostponedRequest

interface PostponeBooksApi {
    @POST("foundation/api/wishlist/arts")
    suspend fun addToPostponed(
        @Body body: AddToPostponedRequest
    ): Response<Unit>

    @DELETE("foundation/api/wishlist/arts/{art_id}")
    suspend fun removeFromPostponed(
        @Path("art_id") artId: Long
    ): Response<Unit>
}
