/*
 * Attaches the current session id to outgoing requests; when a non-auth request gets a 403, it
 * blocks for a relogin and repeats the request once with the refreshed id.
 */
package ru.calvovel.android.network.foundation.interceptors

import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.interaction.dependency.NetworkFoundationDependency

class AuthHeaderInterceptor(
    private val networkFoundationDependency: NetworkFoundationDependency,
    val logger: Logger,
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // A non-empty Session-Id already on the request is kept; otherwise the current sid is
        // added, and with no sid the request goes out unchanged.
        val response = request.headers["Session-Id"]
            ?.takeIf { it.isNotEmpty() }
            ?.let { chain.proceed(request) }
            ?: networkFoundationDependency.getCurrentSid()
                ?.let { sid ->
                    chain.proceed(request.newBuilder().addHeader("Session-Id", sid).build())
                }
                ?: chain.proceed(request)

        // Responses from any path containing auth skip the 403 handling, so relogin calls are not
        // retried here.
        if (response.request.url.encodedPath.contains("auth")) {
            return response
        }

        return when (response.code) {
            403 -> {
                val msg = "Forbidden error on request for foundation ${response.request.url} ${response.request.method}"
                logger.d(msg)
                logger.i(
                    "logs4support::",
                    "logs4support:: Received code: ${response.code} from: ${response.request.url.encodedPath}",
                )

                val originalRequest: Request = chain.request()
                logger.d("Wait for authorization")
                // runBlocking holds the OkHttp thread until the suspending relogin finishes.
                val authSuccess: Boolean = runBlocking { networkFoundationDependency.tryToRelogin() }
                logger.d("Authorization is succeed $authSuccess")
                val result = if (authSuccess) {
                    // The 403 response is closed before the second proceed; if relogin fails, that
                    // same response is returned to the caller instead.
                    response.close()
                    chain.proceed(originalRequest.newBuilder().addHeader("Session-Id", networkFoundationDependency.getCurrentSid() ?: "").build())
                        .also { logger.e("Result code after relogin ${it.code}") }
                } else {
                    null
                }
                result ?: response
            }

            else -> response
        }
    }
}
