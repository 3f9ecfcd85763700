/*
 * Declares the Koin module for the common subscription code and gives each use case, repository
 * and the rebill service a lifetime. A factoryOf entry gives a new instance on every lookup. A
 * singleOf entry is built once, on first lookup, and then shared within the Koin application.
 * Constructor arguments are resolved by type when an instance is made, not when the module loads.
 * So the listing order here does not matter, but every needed type must be present in some loaded
 * module.
 */
package ru.calvovel.android.subscription.common.di

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.purchases.common.domain.usecase.IsSberCardPaymentEnabledUseCase
import ru.calvovel.android.subscription.common.data.AutoRenewLitresSubscriptionRepositoryImpl
import ru.calvovel.android.subscription.common.data.BriviToDontShowAgainRepositoryImpl
import ru.calvovel.android.subscription.common.data.BriviToPriceRepositoryImpl
import ru.calvovel.android.subscription.common.domain.RefreshSubscriptionsScenario
import ru.calvovel.android.subscription.common.domain.payonline.GetUserPayonlineRebillsUseCase
import ru.calvovel.android.subscription.common.domain.repository.AutoRenewLitresSubscriptionRepository
import ru.calvovel.android.subscription.common.domain.repository.BriviToDontShowAgainRepository
import ru.calvovel.android.subscription.common.domain.repository.BriviToPriceRepository
import ru.calvovel.android.subscription.common.domain.usecase.ChangeAutoRenewSubscriptionStatusUseCase
import ru.calvovel.android.subscription.common.domain.usecase.GetBriviToSaleAvailabilityUseCase
import ru.calvovel.android.subscription.common.domain.usecase.IsIntroductoryPeriodEnabledUseCase
import ru.calvovel.android.subscription.common.domain.usecase.SetBriviToDontShowAgainStatusUseCase
import ru.calvovel.android.subscription.common.domain.usecase.SubscriptionRenewalDateFormatter
import ru.calvovel.android.subscription.common.rebill.RebillService
import ru.calvovel.android.subscription.common.rebill.data.UserRebillRepositoryImpl
import ru.calvovel.android.subscription.common.rebill.domain.RebillServiceImpl
import ru.calvovel.android.subscription.common.rebill.domain.UserRebillRepository

val subscriptionCommonModule: Module = module {
    // The subscriptions' refresh (the user and their subscriptions anew), first in the hub's module.
    factoryOf(::RefreshSubscriptionsScenario)
    factoryOf(::IsSberCardPaymentEnabledUseCase)
    factoryOf(::ChangeAutoRenewSubscriptionStatusUseCase)
    // bind also registers this factory under the repository interface, which is the type
    // ChangeAutoRenewSubscriptionStatusUseCase asks for.
    factoryOf(::AutoRenewLitresSubscriptionRepositoryImpl) bind AutoRenewLitresSubscriptionRepository::class
    factoryOf(::GetUserPayonlineRebillsUseCase)
    // RebillServiceImpl is a single, so it keeps the IsSberCardPaymentEnabledUseCase factory
    // instance it receives for the life of the application instead of getting a new one.
    singleOf(::RebillServiceImpl) bind RebillService::class
    singleOf(::UserRebillRepositoryImpl) bind UserRebillRepository::class
    factoryOf(::GetBriviToSaleAvailabilityUseCase)
    factoryOf(::SetBriviToDontShowAgainStatusUseCase)
    // Both Brivi repositories are singles, so every GetBriviToSaleAvailabilityUseCase made by its
    // factory shares the same repository objects.
    singleOf(::BriviToDontShowAgainRepositoryImpl) bind BriviToDontShowAgainRepository::class
    singleOf(::BriviToPriceRepositoryImpl) bind BriviToPriceRepository::class
    factoryOf(::IsIntroductoryPeriodEnabledUseCase)
    factoryOf(::SubscriptionRenewalDateFormatter)
}
