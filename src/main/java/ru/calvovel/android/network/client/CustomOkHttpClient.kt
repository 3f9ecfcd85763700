/*
 * Builds the OkHttpClient used for downloads. The fixed interceptors and the Sentry helper come
 * from the global Koin context, so Koin must be started first. Pins come from the use case for the
 * DOWNLOAD source. Caller, Flipper and Sentry hooks are attached after the fixed interceptors.
 */
package ru.calvovel.android.network.client

import java.util.concurrent.TimeUnit
import okhttp3.CertificatePinner
import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.java.KoinJavaComponent
import ru.calvovel.android.flipperdebug.FlipperHelper
import ru.calvovel.android.network.base.TestBuildHeaderInterceptor
import ru.calvovel.android.network.base.UserAgentInterceptor
import ru.calvovel.android.network.base.domain.GetSslCertificatesUseCase
import ru.calvovel.android.network.base.domain.SslSource
import ru.calvovel.android.performance.sentry.SentryInitializer

fun createOkHttpClientForDownload(
    interceptors: List<Interceptor>,
    getSslCertificatesUseCase: GetSslCertificatesUseCase
): OkHttpClient {
    val networkHeaders: TestBuildHeaderInterceptor = KoinJavaComponent.get(TestBuildHeaderInterceptor::class.java)
    val userAgentInterceptor: UserAgentInterceptor = KoinJavaComponent.get(UserAgentInterceptor::class.java)
    val okHttpBuider = OkHttpClient.Builder()
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .addNetworkInterceptor(userAgentInterceptor)
        .addNetworkInterceptor(networkHeaders)
    // When enabled, every listed pin is tied to books.example and all its subdomains. An empty
    // list adds no pins, so those hosts stay unpinned.
    getSslCertificatesUseCase.invoke(SslSource.DOWNLOAD).run {
        if (this.isEnabled) {
            okHttpBuider.certificatePinner(
                CertificatePinner.Builder().add(
                    "**.books.example",
                    *this.certificates.toTypedArray()
                ).build()
            )
        }
    }

    // Only MODERN_TLS is allowed, so plain http URLs fail instead of connecting in cleartext.
    okHttpBuider.connectionSpecs(listOf(ConnectionSpec.MODERN_TLS))
    interceptors.forEach {
        okHttpBuider.addNetworkInterceptor(it)
    }
    // Flipper's interceptor is added last among the network interceptors, so it sees requests
    // after the others have changed them. It is skipped when null.
    FlipperHelper.getNetworkInterceptor()?.let {
        okHttpBuider.addNetworkInterceptor(it)
    }
    val sentryInitializer: SentryInitializer = KoinJavaComponent.get(SentryInitializer::class.java)
    // These are application interceptors, so they run once per call, outside redirects and
    // retries.
    sentryInitializer.interceptors.forEach { sentryInterceptor ->
        okHttpBuider.addInterceptor(sentryInterceptor)
    }
    sentryInitializer.eventListener?.let { eventListener ->
        okHttpBuider.eventListener(eventListener)
    }
    return okHttpBuider.build()
}
