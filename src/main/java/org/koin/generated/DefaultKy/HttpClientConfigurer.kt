/*
 * Adapts a TrustManagerClientConfigurer into a builder-to-builder function that returns whatever
 * configureClient returns.
 */
package org.koin.generated.DefaultKy

import okhttp3.OkHttpClient

class HttpClientConfigurer(private val config: TrustManagerClientConfigurer) : (OkHttpClient.Builder) -> OkHttpClient.Builder {
    override fun invoke(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        return config.configureClient(builder)
    }
}
