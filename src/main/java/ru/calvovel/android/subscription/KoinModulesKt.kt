/*
 * Declares a Koin module that registers every subscription service, middleware and use case with
 * single, so each is created once and then shared within the Koin container. Most bindings come
 * from instance(), while SubscriptionItemsServiceImpl gets its four constructor arguments resolved
 * from the same graph by type.
 */
package ru.calvovel.android.subscription

import org.koin.dsl.module
import ru.calvovel.android.subscription.data.CardValidationService
import ru.calvovel.android.subscription.data.CurrentTimeService
import ru.calvovel.android.subscription.data.LitresAccountService
import ru.calvovel.android.subscription.data.LitresSubscriptionService
import ru.calvovel.android.subscription.data.SubscriptionCodesHandler
import ru.calvovel.android.subscription.data.SubscriptionItemsService
import ru.calvovel.android.subscription.data.UserCardsService
import ru.calvovel.android.subscription.services.CurrentTimeServiceImpl
import ru.calvovel.android.subscription.services.SubscriptionItemsServiceImpl
import ru.calvovel.android.subscription.useCases.MiniGridSubscriptionTestUseCase

val subscriptionModule = module {

    single<LitresSubscriptionService> {
        instance()
    }

    single<LitresAccountService> {
        instance()
    }

    single<UserCardsService> {
        instance()
    }

    single<SubscriptionCodesHandler> {
        instance()
    }

    single<CardValidationService> {
        instance()
    }

    single<SubscriptionItemsService> {
        // Each get() is resolved by the parameter type at that position, so each of those four
        // types must be bound in a loaded module or resolution fails on first lookup.
        SubscriptionItemsServiceImpl(get(), get(), get(), get())
    }

    single<CurrentTimeService> {
        CurrentTimeServiceImpl()
    }

    // Bound by concrete type rather than an interface, so callers must ask for
    // CardProcessingMiddleware itself.
    single {
        CardProcessingMiddleware()
    }

    single {
        BuyByBalanceMiddleware()
    }

    single<MiniGridSubscriptionTestUseCase> {
        instance()
    }
    single<GooglePlaySubscriptionMiddleware> {
        instance()
    }
}
