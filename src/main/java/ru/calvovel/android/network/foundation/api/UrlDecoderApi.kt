/*
 * Sends a URL as the url query parameter and gets back a decoded object description, which may be
 * null.
 */
package ru.calvovel.android.network.foundation.api

import retrofit2.http.GET
import retrofit2.http.Query
import ru.calvovel.android.network.foundation.models.url.DecodedUrlResponse

interface UrlDecoderApi {

    @GET("foundation/api/object-urls")
    suspend fun decodeObjectUrl(@Query("url") url: String): DecodedUrlResponse?

}
