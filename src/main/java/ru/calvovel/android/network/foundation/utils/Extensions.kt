/*
 * Configures an OkHttp client builder with the shared interceptor chain, timeouts, cache, cookie
 * store and optional certificate pinning, taking every dependency from the given Koin scope.
 * Application interceptors run in the order they are added, so the header, query, connectivity,
 * proxy and captcha interceptors come first. Debug inspection and logging and an optional UI-test
 * interceptor are appended after them. Flipper and compression are added as network interceptors,
 * which run after all application interceptors on each actual network exchange.
 */
package ru.calvovel.android.network.foundation.utils

import com.chuckerteam.chucker.api.ChuckerInterceptor
import java.net.URI
import okhttp3.CertificatePinner
import okhttp3.CompressionInterceptor
import okhttp3.CookieJar
import okhttp3.Gzip
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.zstd.Zstd
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.flipperdebug.FlipperHelper
import ru.calvovel.android.network.base.TestBuildHeaderInterceptor
import ru.calvovel.android.network.base.UserAgentInterceptor
import ru.calvovel.android.network.base.setTimeouts
import ru.calvovel.android.network.base.domain.GetSslCertificatesUseCase
import ru.calvovel.android.network.base.domain.SslSource
import ru.calvovel.android.network.foundation.interceptors.AuthHeaderInterceptor
import ru.calvovel.android.network.foundation.interceptors.ConnectionAvailableInterceptor
import ru.calvovel.android.network.foundation.interceptors.DefaultHeaderInterceptor
import ru.calvovel.android.network.foundation.interceptors.DefaultQueryParameterInterceptor
import ru.calvovel.android.network.foundation.interceptors.ExceptionCatchInterceptor
import ru.calvovel.android.network.foundation.interceptors.ProxyInterceptor
import ru.calvovel.android.network.foundation.interceptors.YandexCaptchaInterceptor
import ru.calvovel.android.network.foundation.utils.cache.OkhttpCache

fun OkHttpClient.Builder.addDefaultOkhttpParams(
    scope: Scope,
) {
    // Added first, so this interceptor wraps every interceptor added after it, including the debug
    // and UI-test ones further down.
    addInterceptor(scope.get<ExceptionCatchInterceptor>())
    addInterceptor(scope.get<AuthHeaderInterceptor>())
    addInterceptor(scope.get<UserAgentInterceptor>())
    addInterceptor(scope.get<DefaultHeaderInterceptor>())
    addInterceptor(scope.get<DefaultQueryParameterInterceptor>())
    addInterceptor(scope.get<TestBuildHeaderInterceptor>())
    addInterceptor(scope.get<ConnectionAvailableInterceptor>())
    addInterceptor(scope.get<ProxyInterceptor>())
    addInterceptor(scope.get<YandexCaptchaInterceptor>())

    setTimeouts()

    // Only the cache inside the OkhttpCache wrapper is handed to the builder.
    cache(scope.get<OkhttpCache>().cache)
    cookieJar(scope.get<CookieJar>())

    val bt: AppConfigurationProvider = scope.get()
    // Chucker and a BODY-level logger, which records full request and response bodies, are
    // attached only for debuggable build types.
    if (bt.buildType().isDebuggable()) {
        addInterceptor(ChuckerInterceptor(scope.androidApplication()))
        val loggingInterceptor = HttpLoggingInterceptor(
            logger = { message -> scope.get<HttpLoggingInterceptor.Logger>().log(message) }
        )
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        addInterceptor(loggingInterceptor)
    }

    // When Flipper supplies no interceptor, nothing is added for it.
    FlipperHelper.getNetworkInterceptor()?.let {
        addNetworkInterceptor(it)
    }
    addNetworkInterceptor(
        CompressionInterceptor(
            Gzip,
            Zstd,
        )
    )

    // UI интерсептор, добавляется только если зарегистрирован
    scope.getOrNull<Interceptor>(qualifier = named("ui_test_interceptor"))
        ?.let {
            // Added after every other application interceptor, so it is the innermost one.
            addInterceptor(it)
        }

    scope.get<GetSslCertificatesUseCase>()
        .invoke(SslSource.FOUNDATION)
        .let { certificateDomain ->
            if (certificateDomain.isEnabled) {
                // Pinning applies only to hosts matching the wildcard pattern; when it is
                // disabled, no pinner is set and the builder keeps its default.
                certificatePinner(
                    CertificatePinner.Builder()
                        .add("**.bookshop.example", *certificateDomain.certificates.toTypedArray())
                        .build()
                )
            }
        }
}
