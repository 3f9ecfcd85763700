/*
 * Sets User-Agent on every request from the app configuration, then checks whether OkHttp reached
 * the response by following an earlier one. If that prior response was a redirect, its Location is
 * recorded as a non-fatal exception and logged as a warning. The response itself is returned
 * unchanged.
 */
package ru.calvovel.android.network.base

import androidx.compose.foundation.text.selection.MergedLogHelpers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.logger.Logger

class UserAgentInterceptor(
    private val appConfigurationProvider: AppConfigurationProvider,
    private val logger: Logger
) : Interceptor {

    /**
     * Takes the configuration provider from global storage for callers that only have a logger.
     */
    @Deprecated("Передавайте зависимости через DI")
    constructor(logger: Logger) : this(
        CoreDependencyStorage.coreDependency.appConfigurationProvider,
        logger
    )

    override fun intercept(chain: Interceptor.Chain): Response {
        val authRequestBuilder: Request.Builder = chain.request().newBuilder().apply {
            // header() replaces any existing User-Agent rather than adding a second one.
            header(USER_AGENT_HEADER_KEY, appConfigurationProvider.userAgent())
        }
        val response = chain.proceed(authRequestBuilder.build())
        // Only the immediate prior response is checked, so in a chain of redirects only the last
        // hop's Location is reported.
        response.priorResponse?.let { priorResponse ->
            if (priorResponse.isRedirect) {
                // If the redirect has no Location header, the message reads "Where: null".
                val message = "Redirect detected. Where: ${priorResponse.header("Location")}"
                MergedLogHelpers.a("non_fatal_priority", "error").recordException(Error(message))
                logger.w(message)
            }
        }
        return response
    }

    companion object {
        private const val USER_AGENT_HEADER_KEY = "User-Agent"
    }
}
