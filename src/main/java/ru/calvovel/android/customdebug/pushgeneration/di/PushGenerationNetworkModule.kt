/*
 * Provides a separately qualified HTTP client and the remote data source for push generation.
 */
package ru.calvovel.android.customdebug.pushgeneration.di

import okhttp3.OkHttpClient
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.calvovel.android.customdebug.pushgeneration.data.datasource.PushGenerationRemoteDataSource

internal val pushGenerationOkHttpClientQualifier = named("PushGenerationOkHttpClient")

val pushGenerationNetworkModule = module {
    single(pushGenerationOkHttpClientQualifier) {
        // newBuilder copies the shared client's settings and keeps its connection pool and
        // dispatcher; build then yields a distinct instance.
        get<OkHttpClient>().newBuilder().build()
    }

    factoryOf(::PushGenerationRemoteDataSource)
}
