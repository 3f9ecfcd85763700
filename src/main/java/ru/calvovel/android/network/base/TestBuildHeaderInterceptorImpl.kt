/*
 * Interceptor that may add one header to each request, but only when the build type is debuggable.
 * Every request is rebuilt and forwarded down the chain, whatever the build type.
 */
package ru.calvovel.android.network.base

import okhttp3.Interceptor
import okhttp3.Response
import ru.calvovel.android.core.di.app.AppConfigurationProvider

class TestBuildHeaderInterceptorImpl(private val appConfigurationProvider: AppConfigurationProvider) : TestBuildHeaderInterceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()

        if (appConfigurationProvider.buildType().isDebuggable) {
            // Header name and value are empty in this build, so no header is added
            val headerName = ""
            val headerValue = ""
            // A header is added only if both the name and the value are non-empty.
            if (headerName.isNotEmpty() && headerValue.isNotEmpty()) {
                builder.header(headerName, headerValue)
            }
        }
        // Proceeds with the rebuilt copy even when nothing was added.
        return chain.proceed(builder.build())
    }
}
