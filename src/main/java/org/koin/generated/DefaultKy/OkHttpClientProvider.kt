package org.koin.generated.DefaultKy

import okhttp3.OkHttpClient

class OkHttpClientProvider(private val container: DependencyContainer) :
    Function0<OkHttpClient.Builder> {
    override fun invoke(): OkHttpClient.Builder {
        val builder = OkHttpClient.Builder()

        // The trust listener configures the builder in place before it is returned, so callers can
        // add more settings on top.
        container.resolve<DependencyProvider>().trustListener.invoke(builder)

        return builder
    }
}
