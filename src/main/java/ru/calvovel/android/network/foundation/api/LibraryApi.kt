/*
 * Retrofit endpoints for library use: requesting an art, recording a visit, removing the user by
 * library card number and cancelling art requests. Only createLibraryRequest decodes a body, so it
 * throws on a non-2xx status. The rest return Response<Unit> for the caller to check.
 */
package ru.calvovel.android.network.foundation.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import ru.calvovel.android.network.foundation.models.library.CancelRequestFromLibraryBody
import ru.calvovel.android.network.foundation.models.library.CreateLibraryRequestResponse

interface LibraryApi {

    @PUT("foundation/api/users/me/library/arts/{art_id}/request")
    suspend fun createLibraryRequest(
        @Path("art_id") artId: Long,
    ): CreateLibraryRequestResponse

    @POST("foundation/api/users/me/libraries/visits")
    suspend fun sendLibraryVisit(): Response<Unit>

    /**
     * The library_card_number placeholder is filled from the Int argument puid.
     */
    @DELETE("foundation/api/users/me/library/delete/{library_card_number}")
    suspend fun deleteUserFromLibrary(
        @Path("library_card_number") puid: Int
    ): Response<Unit>

    @POST("foundation/api/users/me/libraries/arts/requests/cancel")
    suspend fun cancelLibraryRequest(
        @Body body: CancelRequestFromLibraryBody
    ): Response<Unit>
}
