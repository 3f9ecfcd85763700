/*
 * Registers the AB-test wiring with Koin: use cases are rebuilt on every lookup, while the two
 * concrete test services, the manager that combines them, the repository and the Varioqub provider
 * each live once per container. Koin creates each single lazily on its first lookup, so the order
 * of declarations here does not matter; the repository pulls Varioqub variants through the
 * provider, and the manager receives the same hub and AppMetrica instances as any other consumer.
 */
package ru.calvovel.android.abtesthub.di

import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.abtesthub.AbTestServiceManager
import ru.calvovel.android.abtesthub.AppMetricaAbTestService
import ru.calvovel.android.abtesthub.HubAbTestService
import ru.calvovel.android.abtesthub.data.AbTestsRepositoryImpl
import ru.calvovel.android.abtesthub.domain.AbTestsRepository
import ru.calvovel.android.abtesthub.domain.usecase.AbTestEnabledUseCase
import ru.calvovel.android.abtesthub.domain.usecase.GetAbTestValueUseCase
import ru.calvovel.android.abtesthub.domain.usecase.GetAbTestVarioqubeHeaderDataUseCase
import ru.calvovel.android.abtesthub.domain.usecase.RequestHubAbTestsUseCase
import ru.calvovel.android.abtesthub.domain.usecase.RequestVarioqubeAbTestsUseCase
import ru.calvovel.android.account.domain.user.UpdateUserABTestUseCase
import ru.calvovel.android.analytic.manager.collector.DefaultDataCollector
import ru.calvovel.android.analytic.manager.provider.VarioQubeProvider
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.commons.process.IsLitresAppFullyInitializedInMainProcess
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.observers.account.UserAuthObserver
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.AbTestsApi
import ru.calvovel.android.network.foundation.utils.JsonsSerializationHolders
import ru.calvovel.android.remoteconfig.RemoteConfig

/**
 * Koin module for AB tests.
 */
fun abTestModule() = module {

    // Factories give each caller a fresh use case; each constructor argument is found by type, so
    // it resolves to whatever definition of that type is registered.
    factory { AbTestEnabledUseCase(get()) }
    factory { GetAbTestValueUseCase(get()) }
    factory { RequestHubAbTestsUseCase(get()) }
    factory { GetAbTestVarioqubeHeaderDataUseCase(get()) }
    factory { RequestVarioqubeAbTestsUseCase(get()) }
    // Bound under AbTestService as well, so a lookup by that interface and one by
    // AbTestServiceManager return the same instance, which holds the single hub and AppMetrica
    // services below.
    single {
        AbTestServiceManager(
            get<HubAbTestService>(),
            get<AppMetricaAbTestService>(),
            get<AppConfigurationProvider>(),
            get<LTPreferences>()
        )
    } bind AbTestService::class
    single {
        AppMetricaAbTestService(
            get<AppConfigurationProvider>(),
            get<UserAuthObserver>(),
            get<CoroutineDispatcherProvider>(),
            get<RemoteConfig>(),
            get<DefaultDataCollector>(),
            get<Logger>(),
            get<IsLitresAppFullyInitializedInMainProcess>()
        )
    }
    // Being a single, it resolves the RequestHubAbTestsUseCase factory only once, on creation, and
    // keeps that one use case instance.
    single {
        HubAbTestService(
            get<UpdateUserABTestUseCase>(),
            get<AccountProvider>(),
            get<RemoteConfig>(),
            get<AppConfigurationProvider>(),
            get<RequestHubAbTestsUseCase>(),
            get<UserAuthObserver>(),
            get<DefaultDataCollector>(),
            get<ApplicationScopeProvider>(),
            get<CoroutineDispatcherProvider>()
        )
    }
    // Bound to its interface too, which the use cases above resolve.
    single {
        // The varioQubeProvider argument is looked up by its interface, which matches the
        // definition below declared with an explicit VarioQubeProvider type; registering it only
        // as VarioQubeProviderImpl would leave this lookup unresolved.
        AbTestsRepositoryImpl(
            abTestsApi = get<AbTestsApi>(),
            preferences = get<BaseLTPreferences>(),
            coroutineDispatcherProvider = get<CoroutineDispatcherProvider>(),
            jsonsSerializationHolders = get<JsonsSerializationHolders>(),
            varioQubeProvider = get<VarioQubeProvider>()
        )
    } bind AbTestsRepository::class
    // The Varioqub variants the repository sends (the shared hub's definition, LambdaDispatcher7 9).
    single<VarioQubeProvider> { VarioQubeProviderImpl() }
}
