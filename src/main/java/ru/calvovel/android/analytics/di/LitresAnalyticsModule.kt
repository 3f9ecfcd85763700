/*
 * Registers the analytics feature's Koin bindings. Use cases and repositories are wired by
 * constructor get() calls, each resolved by type from whatever this or other modules provide.
 * Factories give a new object on every lookup, while singles are built once and then shared.
 * Several definitions come from prebuilt dispatcher objects cast to Koin's Definition type. The
 * events API reaches the network only through the qualified Retrofit declared at the end.
 */
package ru.calvovel.android.analytics.di

import app.lambdas3.LambdaDispatcher4
import app.lambdas3.LambdaDispatcher5
import app.lambdas3.LambdaDispatcher7
import app.lambdas3.SwitchFunction22
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit
import ru.calvovel.android.analytics.data.Converter
import ru.calvovel.android.analytics.data.GsonSerializer
import ru.calvovel.android.analytics.data.LitresAnalyticsLocalRepositoryImpl
import ru.calvovel.android.analytics.data.MapSerializer
import ru.calvovel.android.analytics.domain.ClickHouseCacheLifetimeRepository
import ru.calvovel.android.analytics.domain.LitresAnalyticsLocalRepository
import ru.calvovel.android.analytics.domain.LitresAnalyticsRemoteRepository
import ru.calvovel.android.analytics.domain.usecases.NotifyFirebaseUseCase
import ru.calvovel.android.analytics.interaction.api.LitresAnalyticsService
import ru.calvovel.android.network.foundation.api.AnalyticsApi
import ru.calvovel.android.analytics.data.ClickHouseCacheLifetimeRepositoryImpl
import ru.calvovel.android.analytics.data.LitresAnalyticsRemoteRepositoryImpl
import ru.calvovel.android.analytics.domain.usecases.GetCountEventsFromCacheUseCase
import ru.calvovel.android.analytics.domain.usecases.GetEventFromCacheUseCase
import ru.calvovel.android.analytics.domain.usecases.GetEventsFromCacheUseCase
import ru.calvovel.android.analytics.domain.usecases.PostEventToRemoteUseCase
import ru.calvovel.android.analytics.domain.usecases.PostLocalEventsScenario
import ru.calvovel.android.analytics.domain.usecases.RemoveEventFromCacheUseCase
import ru.calvovel.android.analytics.domain.usecases.SaveEventToCacheUseCase
import ru.calvovel.android.analytics.domain.usecases.TryPostEventScenario

fun litresAnalyticsModule(): Module = module {
    // Bound to the domain interface, so consumers asking for LitresAnalyticsRemoteRepository get
    // this implementation; its four arguments are matched by type, not by position.
    factory { LitresAnalyticsRemoteRepositoryImpl(get(), get(), get(), get()) } bind LitresAnalyticsRemoteRepository::class
    factory { ClickHouseCacheLifetimeRepositoryImpl(get()) } bind ClickHouseCacheLifetimeRepository::class
    factory { GetEventFromCacheUseCase(get()) }
    factory { GetEventsFromCacheUseCase(get()) }
    factory { PostEventToRemoteUseCase(get(), get(), get(), get()) }
    factory { RemoveEventFromCacheUseCase(get()) }
    factory { SaveEventToCacheUseCase(get()) }
    // Nine dependencies, all resolved by type; a new scenario is built on every lookup because it
    // is a factory.
    factory { TryPostEventScenario(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { GetCountEventsFromCacheUseCase(get()) }
    // Single, so every consumer shares one scenario; any factory-scoped dependencies it takes are
    // captured once, when it is first created.
    single { PostLocalEventsScenario(get(), get(), get(), get(), get()) }
    // The rest of the module's body (the merged hub's analytics case, q2 14): the event
    // serialization, the shared local repository, the remote service and the Firebase notifier.
    @Suppress("UNCHECKED_CAST")
    single(definition = LambdaDispatcher4(11) as Definition<Converter>)
    @Suppress("UNCHECKED_CAST")
    single(definition = LambdaDispatcher5(13) as Definition<GsonSerializer>) bind MapSerializer::class
    // Single, so everything that uses the local repository reads and writes through the same
    // instance.
    single { LitresAnalyticsLocalRepositoryImpl(get()) } bind LitresAnalyticsLocalRepository::class
    @Suppress("UNCHECKED_CAST")
    factory(definition = LambdaDispatcher7(22) as Definition<LitresAnalyticsService>)
    @Suppress("UNCHECKED_CAST")
    single(definition = SwitchFunction22(19) as Definition<NotifyFirebaseUseCase>)
    // The events' API over its own Retrofit (the analytics host; the shared hub's Retrofit branch,
    // LambdaDispatcher7 past its last case).
    @Suppress("UNCHECKED_CAST")
    single(named("litres_analytics_retrofit"), definition = LambdaDispatcher7(28) as Definition<Retrofit>)
    // Must ask with the same qualifier as the definition above; each lookup builds a new
    // AnalyticsApi proxy over that shared Retrofit.
    factory<AnalyticsApi> { get<Retrofit>(named("litres_analytics_retrofit")).create(AnalyticsApi::class.java) }
}
