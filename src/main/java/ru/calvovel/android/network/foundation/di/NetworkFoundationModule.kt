package ru.calvovel.android.network.foundation.di

import app.di.ReaderBarsState
import app.di.definitions2.LastLoginLambda
import app.lambdas3.IndexedLambda
import kotlinx.serialization.json.Json
import okhttp3.CookieJar
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.core.utils.isReleaseBuildType
import ru.calvovel.android.network.base.DnsWithTimeout
import ru.calvovel.android.network.base.TestBuildHeaderInterceptor
import ru.calvovel.android.network.base.TestBuildHeaderInterceptorImpl
import ru.calvovel.android.network.base.UserAgentInterceptor
import ru.calvovel.android.network.foundation.api.AbTestsApi
import ru.calvovel.android.network.foundation.api.PushApi
import ru.calvovel.android.network.foundation.api.UserApi
import ru.calvovel.android.network.foundation.api.UserSettingsApi
import ru.calvovel.android.network.foundation.cookies.InMemoryCookieJar
import ru.calvovel.android.network.foundation.interaction.dependency.NetworkDateStatusHolder
import ru.calvovel.android.network.foundation.interceptors.ArtGroupsQueryParamBuilder
import ru.calvovel.android.network.foundation.interceptors.AuthHeaderInterceptor
import ru.calvovel.android.network.foundation.interceptors.ConnectionAvailableInterceptor
import ru.calvovel.android.network.foundation.interceptors.DefaultHeaderInterceptor
import ru.calvovel.android.network.foundation.interceptors.DefaultQueryParameterInterceptor
import ru.calvovel.android.network.foundation.interceptors.ExceptionCatchInterceptor
import ru.calvovel.android.network.foundation.interceptors.ProxyInterceptor
import ru.calvovel.android.network.foundation.interceptors.YandexCaptchaInterceptor
import ru.calvovel.android.network.foundation.utils.AppHeaderInfoProvider
import ru.calvovel.android.network.foundation.utils.JsonsSerializationHolders
import ru.calvovel.android.network.foundation.utils.cache.OkhttpCache
import ru.calvovel.android.network.foundation.utils.cache.OkhttpCacheImpl

/**
 * Unknown keys are skipped, so extra server fields do not fail decoding.
 */
val networkRequestsJson = Json { ignoreUnknownKeys = true }

const val DEFAULT_RETROFIT = "default_retrofit"
const val UI_TEST_INTERCEPTOR = "ui_test_interceptor"

fun networkFoundationModule() = module {

    // Factory scope gives a new interceptor on every lookup.
    factory<ConnectionAvailableInterceptor>(
        definition = NetworkFoundationModuleNetworkFoundationModuleLambdaInlinedFactoryOfDefaultClosure0x1()
    )

    // The user agent header every client adds.
    @Suppress("UNCHECKED_CAST")
    single<UserAgentInterceptor>(definition = IndexedLambda(16) as Definition<UserAgentInterceptor>)

    // Only the network requests Json is handed to the holder.
    single { JsonsSerializationHolders(networkRequestsJson) }

    // The Retrofit converter decodes with the holder's Json, as application/json.
    factory<Converter.Factory> {
        get<JsonsSerializationHolders>().networkJson.asConverterFactory("application/json".toMediaType())
    }

    // The staging server is only honoured in non-release builds; Retrofit needs its address to
    // end in "/".
    single<Retrofit>(named(DEFAULT_RETROFIT)) {
        val preferences: BaseLTPreferences = get()
        val isStagingEnabled = !isReleaseBuildType() &&
            preferences.getBoolean("ru.calvovel.android.PREF_STAGING_SERVER_ENABLE", false)
        val stagingAddress =
            preferences.getString("ru.calvovel.android.PREF_STAGING_SERVER_ADDRESS", "") ?: ""
        Retrofit.Builder()
            .baseUrl(if (isStagingEnabled) stagingAddress else "https://api.bookstore.example/")
            .client(get<OkHttpClient>())
            .addConverterFactory(get<Converter.Factory>())
            .build()
    }

    // The shared client (the merged hub's client branch, LastLoginLambda past its last case) and
    // what its default params add: the interceptors, the cache, the cookies and the DNS.
    @Suppress("UNCHECKED_CAST")
    single<OkHttpClient>(definition = LastLoginLambda(24) as Definition<OkHttpClient>)
    single { NetworkDateStatusHolder() }
    factory { ExceptionCatchInterceptor(get(), get()) }
    factory { AuthHeaderInterceptor(get(), get()) }
    factory { DefaultHeaderInterceptor(get(), get(), get(), get(), get()) }
    single { AppHeaderInfoProvider(get(), androidApplication(), get()) }
    factory { ArtGroupsQueryParamBuilder(get()) }
    factory { DefaultQueryParameterInterceptor(lazy { get<ArtGroupsQueryParamBuilder>() }) }
    factory { ProxyInterceptor(lazy { get() }, get()) }
    factory { YandexCaptchaInterceptor(lazy { get() }, lazy { get() }, get()) }
    factory<TestBuildHeaderInterceptor> { TestBuildHeaderInterceptorImpl(get()) }
    single<OkhttpCache> { OkhttpCacheImpl(androidContext(), get()) }
    single<CookieJar> { InMemoryCookieJar() }
    single { DnsWithTimeout(get()) }

    // The APIs over the default Retrofit.
    factory<AbTestsApi> { get<Retrofit>(named(DEFAULT_RETROFIT)).create(AbTestsApi::class.java) }
    factory<UserApi> { get<Retrofit>(named(DEFAULT_RETROFIT)).create(UserApi::class.java) }
    factory<UserSettingsApi> { get<Retrofit>(named(DEFAULT_RETROFIT)).create(UserSettingsApi::class.java) }
    @Suppress("UNCHECKED_CAST")
    factory<PushApi>(definition = ReaderBarsState(13) as Definition<PushApi>)
}
