/*
 * Adds the log provider's fallbackRoute interceptor to an OkHttp builder, then returns the result
 * of configureClient on that builder.
 */
package org.koin.generated.DefaultKy

import okhttp3.OkHttpClient

class InterceptorClientLambda(
    private val provider: TrustManagerClientConfigurer
) : (OkHttpClient.Builder) -> OkHttpClient.Builder {
    override fun invoke(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        val interceptor = (provider.logProvider as LogProviderImpl).fallbackRoute
        // The interceptor is added before configureClient runs, so it comes ahead of any
        // interceptors that call adds.
        builder.addInterceptor(interceptor)
        return provider.configureClient(builder)
    }

}
