/*
 * Builds an OkHttpClient for downloads. Remote config decides whether a pinned trust manager is
 * built from configured certificates. The builder uses 60-second timeouts, allows modern TLS only
 * and stacks the user-agent, test-build, caller-supplied, Flipper and Sentry interceptors. If
 * pinning is off or the certificates fail to load, the platform's default trust is kept.
 */
package ru.calvovel.android.network.client

import com.google.firebase.crashlytics.FirebaseCrashlytics
import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.java.KoinJavaComponent.get
import ru.calvovel.android.flipperdebug.FlipperHelper
import ru.calvovel.android.network.base.TestBuildHeaderInterceptor
import ru.calvovel.android.network.base.UserAgentInterceptor
import ru.calvovel.android.network.security.CustomSSLSocketFactory
import ru.calvovel.android.network.security.X509TrustManagerGenerator
import ru.calvovel.android.performance.sentry.SentryInitializer
import ru.calvovel.android.remoteconfig.RemoteConfig
import java.security.GeneralSecurityException
import java.util.concurrent.TimeUnit
import javax.net.ssl.X509TrustManager

fun createOkHttpClientForDownload(
    interceptors: List<Interceptor>
): OkHttpClient {
    val remoteConfig = get<RemoteConfig>(RemoteConfig::class.java)
    val trustManager: X509TrustManager? = if (remoteConfig.getBoolean("ssl_pinning_enabled")) {
        val generator = X509TrustManagerGenerator()
        val certificates = remoteConfig.getString("litres_certificates")
        // A GeneralSecurityException is recorded in Crashlytics as a non-fatal and gives null, so
        // bad certificate data leaves the default trust in place and does not stop the client from
        // being built.
        try {
            val trustedCertificatesInputStream =
                X509TrustManagerGenerator.trustedCertificatesInputStream(certificates)
            generator.createManagerForCertificates(trustedCertificatesInputStream)
        } catch (e: GeneralSecurityException) {
            FirebaseCrashlytics.getInstance().setCustomKey("non_fatal_priority", "error")
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
    } else {
        null
    }

    val testBuildHeaderInterceptor = get<TestBuildHeaderInterceptor>(TestBuildHeaderInterceptor::class.java)
    val userAgentInterceptor = get<UserAgentInterceptor>(UserAgentInterceptor::class.java)
    val builder = OkHttpClient.Builder()
    builder.connectTimeout(60L, TimeUnit.SECONDS)
        .readTimeout(60L, TimeUnit.SECONDS)
        .writeTimeout(60L, TimeUnit.SECONDS)
        .addNetworkInterceptor(userAgentInterceptor)
        .addNetworkInterceptor(testBuildHeaderInterceptor)
    builder.connectionSpecs(listOf(ConnectionSpec.MODERN_TLS))


    // Network interceptors run in the order they are added, so caller interceptors run after the
    // user-agent and test-build ones and see the headers those add.
    interceptors.forEach {
        builder.addNetworkInterceptor(it)
    }

    FlipperHelper.getNetworkInterceptor()?.run {
        builder.addNetworkInterceptor(this)
    }

    // Sentry interceptors are added as application interceptors, and its event listener is set
    // only when one exists.
    get<SentryInitializer>(SentryInitializer::class.java).run {
        this.interceptors.forEach(builder::addInterceptor)
        eventListener?.let { builder.eventListener(it) }
    }

    // The socket factory gets the same manager that OkHttp uses for certificate checks; a failure
    // to build the factory is rethrown as an Error.
    trustManager?.let {
        builder.sslSocketFactory(
            try {
                CustomSSLSocketFactory(it)
            } catch (e: Exception) {
                throw Error("No System TLS", e)
            }, it
        )
    }

    return builder.build()
}
