package ru.calvovel.android.network.foundation.di

import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.core.utils.isReleaseBuildType
import ru.calvovel.android.network.foundation.interceptors.ConnectionAvailableInterceptor
import ru.calvovel.android.network.foundation.utils.JsonsSerializationHolders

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
}
