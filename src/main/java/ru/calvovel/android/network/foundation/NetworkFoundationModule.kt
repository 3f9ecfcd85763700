/*
 * Registers Koin factories that build a Retrofit builder, a Retrofit from it, the network service
 * API and the V2 art query builder. Because these are factories, each lookup builds a new object.
 * The builder and the Retrofit share one qualifier and are told apart by their type.
 */
package ru.calvovel.android.network.foundation

import kotlinx.serialization.json.Json
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import ru.calvovel.android.network.foundation.interaction.dependency.NetworkFoundationDependency
import ru.calvovel.android.network.foundation.interceptors.ArtGroupsQueryParamBuilder

const val DEFAULT_RETROFIT = "default_retrofit"
const val UI_TEST_INTERCEPTOR = "ui_test_interceptor"

/**
 * Decoding skips unknown response fields, and lenient mode tolerates loosely formatted JSON.
 */
val networkRequestsJson = Json {
    prettyPrint = true
    isLenient = true
    ignoreUnknownKeys = true
}

fun networkFoundationModule(): Module = module {

    factory<NetworkServiceApi> { get<Retrofit>(named(DEFAULT_RETROFIT)).create(NetworkServiceApi::class.java) }
    factory(named(DEFAULT_RETROFIT)) {
        provideRetrofitBuilder()
    }

    factory(named(DEFAULT_RETROFIT)) {
        provideRetrofit(get(NetworkFoundationDependency::class), get(named(DEFAULT_RETROFIT)))
    }

    // The trailing lambda gives the builder a resolver backed by this scope's get.
    factory<ArtGroupsQueryParamBuilder>(named(ARTS_V2)) {
        V2ArtQueryBuilder(
            genreDao = get<NetworkFoundationDependency>().provideDatabase().genresDao(),
            fileProtectRequests = get<NetworkFoundationDependency>().provideFileProtectRequests(),
            appConfiguration = get<NetworkFoundationDependency>().getAppConfig(),
            versionProvider = get<NetworkFoundationDependency>().provideVersionProvider(),
        ) { get(it) }
    }
}
