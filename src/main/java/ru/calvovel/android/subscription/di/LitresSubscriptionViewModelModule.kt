/*
 * Registers the subscription landing screen's item creators, use cases and purchase repository in
 * one Koin module. Each factoryOf entry builds a new object on every lookup and resolves its
 * constructor arguments at that moment. singleOf keeps one repository instance per Koin
 * application. Lookups are lazy, so declaration order does not matter, but every constructor
 * dependency must be resolvable when an object is first requested.
 */
package ru.calvovel.android.subscription.di

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.subscription.data.LitresSubscriptionPurchaseRepositoryImpl
import ru.calvovel.android.subscription.domain.GetLitresSubscriptionRebillUseCase
import ru.calvovel.android.subscription.domain.GetLitresSubscriptionWithTariffUseCase
import ru.calvovel.android.subscription.domain.GetMaxPriceForLitresSubscriptionBooksUseCase
import ru.calvovel.android.subscription.domain.IsBookShelfLandingSwitchAvailableUseCase
import ru.calvovel.android.subscription.domain.IsSubscriptionLandingBannerEnabledUseCase
import ru.calvovel.android.subscription.domain.LoadSubscriptionCollectionsUseCase
import ru.calvovel.android.subscription.domain.UpdateLitresSubscriptionRebillsUseCase
import ru.calvovel.android.subscription.domain.repository.LitresSubscriptionPurchaseRepository
import ru.calvovel.android.subscription.presentation.LandingScreenItemsCreator
import ru.calvovel.android.subscription.presentation.LitresSubscriptionItemsCreator

val litresSubscriptionViewModelModule: Module = module {
    // Needs LandingScreenItemsCreator, which is itself a factory, so each items creator gets its
    // own landing creator.
    factoryOf(::LitresSubscriptionItemsCreator)
    // Receives the single purchase repository, so it and UpdateLitresSubscriptionRebillsUseCase
    // share one instance.
    factoryOf(::GetLitresSubscriptionRebillUseCase)
    factoryOf(::LandingScreenItemsCreator)
    factoryOf(::GetLitresSubscriptionWithTariffUseCase)
    factoryOf(::UpdateLitresSubscriptionRebillsUseCase)
    factoryOf(::LoadSubscriptionCollectionsUseCase)
    factoryOf(::GetMaxPriceForLitresSubscriptionBooksUseCase)
    factoryOf(::IsSubscriptionLandingBannerEnabledUseCase)
    factoryOf(::IsBookShelfLandingSwitchAvailableUseCase)
    // The rebill use cases resolve the repository by its interface
    singleOf(::LitresSubscriptionPurchaseRepositoryImpl) bind LitresSubscriptionPurchaseRepository::class
}
