/*
 * Registers the Koin definitions for the subscription feature. LitresSubscriptionRepository is
 * bound with single, so every use case that asks for it shares one instance and therefore one
 * state flow. Every other definition here is a factory and is built again on each request.
 * Dependencies are resolved when an instance is created, not when the module loads, so declaration
 * order here does not matter. Each type fetched with get must still be declared in some loaded
 * module.
 */
package ru.calvovel.android.subscription.litres.di

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.shared.inapp.domain.repository.InAppDataRepository
import ru.calvovel.android.subscription.litres.data.repository.LitresSubscriptionPlansRepositoryImpl
import ru.calvovel.android.subscription.litres.data.repository.LitresSubscriptionRepositoryImpl
import ru.calvovel.android.subscription.litres.domain.repository.LitresSubscriptionPlansRepository
import ru.calvovel.android.subscription.litres.domain.repository.LitresSubscriptionRepository
import ru.calvovel.android.subscription.litres.domain.usecase.ClearLitresSubscriptionUseCase
import ru.calvovel.android.subscription.litres.domain.usecase.GetLitresSubscriptionFlowUseCase
import ru.calvovel.android.subscription.litres.domain.usecase.GetLitresSubscriptionUseCase
import ru.calvovel.android.subscription.litres.domain.usecase.GetSubscriptionPlansScenario
import ru.calvovel.android.subscription.litres.domain.usecase.IsLitresSubscriptionActiveUseCase
import ru.calvovel.android.subscription.litres.domain.usecase.IsSubscriptionInGlobalAvailableUseCase

val litresSubscriptionSharedModule: Module = module {
    // Must stay single: a second instance would hold its own flow, and loads or clears on one
    // would never reach collectors of the other.
    single<LitresSubscriptionRepository> {
        LitresSubscriptionRepositoryImpl(
            preferences = get<LTPreferences>(),
            subscriptionApi = get(),
        )
    }

    factory<GetSubscriptionPlansScenario> {
        // The parameter named litresSubscriptionRepository receives the plans repository, not the
        // shared subscription repository.
        GetSubscriptionPlansScenario(
            inAppDataRepository = get<InAppDataRepository>(),
            litresSubscriptionRepository = get<LitresSubscriptionPlansRepository>(),
            isSubscriptionInGlobalAvailableUseCase = get<IsSubscriptionInGlobalAvailableUseCase>(),
        )
    }

    factory<LitresSubscriptionPlansRepository> {
        // A factory, so each scenario gets a new plans repository, unlike the shared subscription
        // repository above.
        LitresSubscriptionPlansRepositoryImpl(
            subscriptionApi = get(),
        )
    }

    factory<IsSubscriptionInGlobalAvailableUseCase> {
        IsSubscriptionInGlobalAvailableUseCase(
            appConfigurationProvider = get<AppConfigurationProvider>(),
            remoteConfig = get<RemoteConfig>(),
        )
    }

    factory<IsLitresSubscriptionActiveUseCase> {
        // Receives the shared repository singleton along with a CurrentTimeProvider.
        IsLitresSubscriptionActiveUseCase(
            litresSubscriptionRepository = get<LitresSubscriptionRepository>(),
            currentTimeProvider = get<CurrentTimeProvider>(),
        )
    }

    factory<GetLitresSubscriptionUseCase> {
        // Like the flow use case below, it wraps the same singleton repository, so both see the
        // same state.
        GetLitresSubscriptionUseCase(
            litresSubscriptionRepository = get<LitresSubscriptionRepository>(),
        )
    }

    factory<GetLitresSubscriptionFlowUseCase> {
        GetLitresSubscriptionFlowUseCase(
            litresSubscriptionRepository = get<LitresSubscriptionRepository>(),
        )
    }

    factory<ClearLitresSubscriptionUseCase> {
        // Receives LTPreferences directly as well as the repository, whose clearCache also writes
        // to preferences.
        ClearLitresSubscriptionUseCase(
            litresSubscriptionRepository = get<LitresSubscriptionRepository>(),
            prefs = get<LTPreferences>(),
            accountManager = get<AccountManager>(),
        )
    }

    // The book card's subscription upsell A/B test status.
    factory(definition = LitresSubscriptionSharedModulesLitresSubscriptionSharedModuleLambdaInlinedFactoryOfDefaultClosure0x8())
}
