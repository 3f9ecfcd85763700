/*
 * Watches every HTTP exchange and, when the status is 400 or higher, writes the status, request
 * URL and response body to Crashlytics and to the app logger. The response is then passed on to
 * the caller either way.
 */
package ru.calvovel.android.playerx.data.intercepters

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

import ru.calvovel.android.core.utils.extensions.bodyToString
import ru.calvovel.android.logger.Logger

class AudiobookServerErrorInterceptor(
    private val logger: Logger,
    private val firebaseCrashlytics: FirebaseCrashlytics
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The request goes through unchanged, so this check only sees the result.
        val response = chain.proceed(request)

        // This covers both 4xx and 5xx: a 404 or 503 is logged, while a 302 or 200 is not.
        if (response.code >= BAD_REQUEST_STATUS_CODE) {
            val bodyString = response.bodyToString()

            val message = "Audiobook server error. Status Code: ${response.code} Request: url ${request.url}, Body: $bodyString"
            firebaseCrashlytics.log(message)
            logger.e("download_audiobook_server_error", message)
        }
        // Error responses are returned, not thrown, so the caller still handles the status itself.
        return response
    }

    private companion object {
        const val BAD_REQUEST_STATUS_CODE = 400
    }
}
