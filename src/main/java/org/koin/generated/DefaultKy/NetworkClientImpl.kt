/*
 * Posts a JSON string through the token client from AuthService, traced by Firebase Performance,
 * and returns the HTTP status code.
 */
package org.koin.generated.DefaultKy

import android.util.Log
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class NetworkClientImpl(
    private val okHttpClientProvider: AuthService
) : DependencyRegistrar {

    fun postJson(
        url: String,
        requestBody: String
    ): Int {
        val request = Request.Builder()
            .url(url)
            .post(requestBody.toRequestBody(JSON_MEDIA_TYPE))
            .build()

        // Stays -1 when the call throws, so callers can tell a failed send from any real HTTP
        // status.
        var responseCode = -1
        try {
            // use closes the response once the code is read, which releases the connection.
            FirebasePerfOkHttpClient.execute(okHttpClientProvider.tokenClient.newCall(request)).use { response ->
                responseCode = response.code
            }
        } catch (e: Exception) {
            Log.e("NetworkClientImpl", "Во время отправки произошла ошибка", e)
        }
        return responseCode
    }

    private companion object {
        val JSON_MEDIA_TYPE = "application/json".toMediaType()
    }
}
