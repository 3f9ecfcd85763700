/*
 * Declares the Koin modules for the subscription feature and for sharing. belverexModule holds
 * app-wide services, middlewares and use cases, mostly as singles bound to their interfaces.
 * shareManagerModule holds one ShareManager. subscriptionLifecycleDependedModule captures an
 * activity and declares a scope named by activityName. Its navigator, Google Play service and
 * analytics are shared by every presenter made in that scope. The presenter pulls its other
 * dependencies from the app-wide definitions, so those modules must be loaded into the same
 * container before a presenter is requested.
 */
package ru.calvovel.android.belverex

import androidx.appcompat.app.AppCompatActivity
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.adultdialog.AdultContentManager
import ru.calvovel.android.belverex.analytics.BelverexAnalytics
import ru.calvovel.android.belverex.data.BelverexRebillsRepository
import ru.calvovel.android.belverex.data.BelverexRebillsRepositoryImpl
import ru.calvovel.android.belverex.domain.usecases.GetBelverexRebillsUseCase
import ru.calvovel.android.belverex.fragments.subscription.BelverexPresenter
import ru.calvovel.android.belverex.navigator.BelverexNavigator
import ru.calvovel.android.belverex.services.BelverexNavigatorImpl
import ru.calvovel.android.belverex.services.GooglePlaySubscriptionServiceImpl
import ru.calvovel.android.commons.di.GooglePlaySubscriptionService
import ru.calvovel.android.core.analytics.SubscriptionAnalytics
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.network.foundation.api.PurchaseApi
import ru.calvovel.android.purchases.common.di.PurchaseDependencyProvider
import ru.calvovel.android.slider.mapper.ArtSliderItemMapper
import ru.calvovel.android.subscription.common.domain.usecase.ChangeAutoRenewSubscriptionStatusUseCase
import ru.calvovel.android.belverex.data.BelverexItemsService
import ru.calvovel.android.belverex.data.CurrentTimeService
import ru.calvovel.android.belverex.data.LitresAccountService
import ru.calvovel.android.belverex.di.interaction.api.BelverexDependencyProvider
import ru.calvovel.android.belverex.di.interaction.api.BelverexDependencyProviderImpl
import ru.calvovel.android.belverex.services.CurrentTimeServiceImpl
import ru.calvovel.android.belverex.services.SubscriptionCodesHandlerImpl
import ru.calvovel.android.book.url.generator.BookCoverUrlGenerator
import ru.calvovel.android.core.di.subscription.SubscriptionCodesHandler
import ru.calvovel.android.core.utils.CardValidationService
import ru.calvovel.android.core.utils.CardValidationServiceImpl
import ru.calvovel.android.foundation.booklist.domain.GetBelverexExclusiveBookListUseCase
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.helper.LTDomainHelper
import ru.calvovel.android.sharemanager.ShareManagerImpl
import ru.calvovel.android.sharemanager.api.ShareManager
import ru.calvovel.android.subscription.belverex.BelverexService
import ru.calvovel.android.subscription.belverex.GetBelverexUseCase

/**
 * Each module body is built by a shared declaration helper picked by the given number.
 */
// Written out from DispatchFunction1(19); the other hubs' definitions are their constructor calls.
fun belverexModule(): Module = module {
    // A factory, so each request builds a new use case. get() looks up the constructor parameter's
    // type, which the single on the next line can answer through its BelverexService binding.
    factory { GetBelverexUseCase(belverexService = get()) }
    // The definition object builds BelverexServiceImpl from eleven scope lookups. bind adds
    // BelverexService as a second key, so lookups by the interface return this same single
    // instance.
    single(definition = KoinModulesBelverexModuleLambdaInlinedSingleOfDefaultClosure0x1()) bind BelverexService::class
    single(definition = KoinModulesBelverexModuleLambdaInlinedSingleOfDefaultClosure0x2()) bind LitresAccountService::class
    // One handler for the whole container. It receives an activity provider rather than an
    // activity, so it is not tied to one screen.
    single<SubscriptionCodesHandler> { SubscriptionCodesHandlerImpl(currentActivityProvider = get()) }
    single<CardValidationService> { CardValidationServiceImpl() }
    single(definition = KoinModulesBelverexModuleLambdaInlinedSingleOfDefaultClosure0x3()) bind BelverexItemsService::class
    single<CurrentTimeService> { CurrentTimeServiceImpl() }
    // The three middlewares are singles, so every class that injects one of them gets the same
    // instance. They differ only by their type argument.
    single { CardProcessingMiddleware() }
    single { BuyByBalanceMiddleware() }
    single { GooglePlaySubscriptionMiddleware() }
    // Registered under its own class and bound to BelverexDependencyProvider, so both lookups
    // reach one instance.
    single { BelverexDependencyProviderImpl(get()) } bind BelverexDependencyProvider::class
    factory { GetBelverexExclusiveBookListUseCase(get()) }
}

// Written out from e1_2(12) and DefinitionDispatcher13(13): one ShareManager for the app.
fun shareManagerModule(): Module = module {
    // Built once, on first request. androidApplication() needs Koin to have been started with an
    // Android context. The two provider objects forward to static LTDialog and Utils helpers.
    single<ShareManager> {
        ShareManagerImpl(
            progressDialogProvider = KoinModulesShareManagerModuleClosure1x1x1(),
            utilsProvider = KoinModulesShareManagerModuleClosure1x1x2(),
            logger = get<Logger>(),
            litresApp = androidApplication(),
            coverUrlGenerator = get<BookCoverUrlGenerator>(),
            domainHelper = get<LTDomainHelper>()
        )
    }
}

/**
 * This module depends on the given activity, so it must be built per activity and not reused
 * across them.
 */
// Written out from TaggedModuleLambda(6): its dispatchers' bodies are the constructor calls below.
fun subscriptionLifecycleDependedModule(activity: AppCompatActivity, activityName: String): Module =
    module {
        // Definitions here exist only inside a scope created with this qualifier. Because the
        // lambdas capture activity, the navigator, the Google Play service and the presenter all
        // work with the activity this module was built for.
        scope(named(activityName)) {
            // The qualifier is repeated on each scoped definition, so every lookup, like those in
            // the presenter below, must pass named(activityName) to match.
            scoped<BelverexNavigator>(named(activityName)) {
                BelverexNavigatorImpl(activity, get(), get(), get(), get(), get())
            }
            scoped<GooglePlaySubscriptionService>(named(activityName)) { GooglePlaySubscriptionServiceImpl(activity) }
            // Scoped, so there is one BelverexAnalytics per scope instance, shared by every
            // presenter created in it.
            scoped<BelverexAnalytics>(named(activityName)) {
                BelverexAnalytics(appAnalytics = get(), analyticsManager = get())
            }
            // A factory, so each injection builds a new presenter, while the scoped objects it
            // receives stay the same within one scope. Unqualified lookups fall back to the
            // app-wide definitions.
            factory<BelverexPresenter>(named(activityName)) {
                BelverexPresenter(
                    navigator = get<BelverexNavigator>(named(activityName)),
                    subscriptionService = get<BelverexService>(),
                    googlePlaySubscriptionService = get<GooglePlaySubscriptionService>(named(activityName)),
                    prefs = get<LTPreferences>(),
                    belverexItemsService = get<BelverexItemsService>(),
                    subscriptionCodesHandler = get<SubscriptionCodesHandler>(),
                    accountService = get<LitresAccountService>(),
                    subscriptionAnalytics = get<SubscriptionAnalytics>(),
                    adultContentManager = get<AdultContentManager>(),
                    getBelverexRebillsUseCase = get<GetBelverexRebillsUseCase>(),
                    belverexAnalytics = get<BelverexAnalytics>(named(activityName)),
                    artSliderItemMapper = get<ArtSliderItemMapper>(),
                    changeAutoRenewSubscriptionStatusUseCase = get<ChangeAutoRenewSubscriptionStatusUseCase>(),
                    purchaseDependencyProvider = get<PurchaseDependencyProvider>(),
                    coroutineDispatcherProvider = get<CoroutineDispatcherProvider>(),
                    getUserUseCase = get<GetUserUseCase>(),
                )
            }
            // Declared inside the scope, so the presenter's unqualified GetBelverexRebillsUseCase
            // lookup resolves here, with a new instance each time.
            factory { GetBelverexRebillsUseCase(get()) }
            // bind lets a lookup by BelverexRebillsRepository return this PurchaseApi-backed
            // implementation.
            factory { BelverexRebillsRepositoryImpl(get<PurchaseApi>()) } bind BelverexRebillsRepository::class
        }
    }
