/*
 * Retrofit definition of a multipart POST that creates a helpdesk ticket from subject, email and
 * text fields plus one file part, returning the raw Response.
 */
package ru.calvovel.android.support.data

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface SupportApi {
    @Multipart
    @POST("foundation/api/helpdesk/tickets")
    suspend fun createTicket(
        @Part("subject") subject: RequestBody,
        @Part("email") email: RequestBody,
        @Part("text") text: RequestBody,
        @Part file: MultipartBody.Part,
    ): Response<Unit>
}
