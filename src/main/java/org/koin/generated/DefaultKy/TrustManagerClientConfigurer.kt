/*
 * Supplies OkHttp client configuration. Three helper objects are built with this instance as their
 * argument, and two of them are exposed through getters. The private configureClient sets
 * timeouts, redirect following, an optional custom TLS trust manager and retry on connection
 * failure on a builder.
 */
package org.koin.generated.DefaultKy

import java.security.SecureRandom
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext
import javax.net.ssl.X509TrustManager

import okhttp3.OkHttpClient

public class TrustManagerClientConfigurer(
    private val logProvider: ConfigMarker,
    private val trustHolder: TrustManagerHolder,
) : DependencyProvider3 {
    private val trustListener = HttpClientConfigurator(this)
    private val hostnameConfig = HttpClientConfigurer(this)
    private val clientSettings = InterceptorClientLambda(this)

    private fun configureClient(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        // Connect, read and write each get 15,000 ms, which is 15 seconds.
        builder.connectTimeout(15_000, TimeUnit.MILLISECONDS)
        builder.readTimeout(15_000, TimeUnit.MILLISECONDS)
        builder.writeTimeout(15_000, TimeUnit.MILLISECONDS)

        builder.followRedirects(true)
        builder.followSslRedirects(true)

        // Any exception from requireLoadedTrustManager becomes null; the builder then keeps
        // OkHttp's default socket factory.
        val trustManager: X509TrustManager? = runCatching { trustHolder.requireLoadedTrustManager() }.getOrNull()
        if (trustManager != null) {
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, arrayOf(trustManager), SecureRandom())
            builder.sslSocketFactory(sslContext.socketFactory, trustManager)
        }

        return builder.retryOnConnectionFailure(true)
    }

    override fun getTrustListener(): HttpClientConfigurator = trustListener

    override fun getClientSettings(): InterceptorClientLambda = clientSettings
}
