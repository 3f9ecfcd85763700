/*
 * Wires the subscription feature into Koin. One application-wide module holds shared singletons
 * for the subscription, account, card, code-handling, validation and test services. A builder
 * function creates a per-activity module whose scope, named after the activity, holds the
 * navigator, payment and Google Play services bound to that activity, plus presenter factories.
 * Presenters in that scope pull the activity-bound navigator together with the global singletons.
 */
package ru.calvovel.android.subscription

import androidx.appcompat.app.AppCompatActivity
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.ralvifen.LTBookListManager
import ru.calvovel.android.core.analytics.SubscriptionAnalytics
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.managers.ABTestHubManager
import ru.calvovel.android.managers.CollectionManager
import ru.calvovel.android.currency.LTCurrencyManager
import ru.calvovel.android.managers.LTOffersManager
import ru.calvovel.android.adultdialog.AdultContentManager
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.subscription.data.GooglePlaySubscriptionService
import ru.calvovel.android.subscription.data.SecurePaymentService
import ru.calvovel.android.subscription.data.SecurePaymentService3dsV2
import ru.calvovel.android.subscription.data.UserCardsService
import ru.calvovel.android.subscription.fragments.dialog_activate.ActivateSubscriptionPresener
import ru.calvovel.android.subscription.fragments.dialog_new_card.NewCardSubscriptionPresenter
import ru.calvovel.android.subscription.fragments.dialog_rebill.RebillSubscriptionPresenter
import ru.calvovel.android.subscription.fragments.subscription.SubscriptionCollectionPresenter
import ru.calvovel.android.subscription.fragments.subscription.SubscriptionPresenter
import ru.calvovel.android.subscription.fragments.subscription.SubscriptionPromoBottomSheetPresenter
import ru.calvovel.android.subscription.navigator.SubscriptionNavigator
import ru.calvovel.android.subscription.services.CardValidationServiceImpl
import ru.calvovel.android.subscription.services.LitresAccountServiceImpl
import ru.calvovel.android.subscription.services.LitresSubscriptionServiceImpl
import ru.calvovel.android.subscription.services.SubscriptionCodesHandlerImpl
import ru.calvovel.android.subscription.services.UserCardsServiceImpl
import ru.calvovel.android.subscription.useCases.MiniGridSubscriptionTestUseCase

/**
 * Each single is built on its first lookup and then reused. Because lookups are lazy, declaration
 * order does not matter here: the service on the next lines can depend on
 * MiniGridSubscriptionTestUseCase, which is declared further down.
 */
val subscriptionModule = module {
    single {
        // Most of these dependencies are not declared in this module. Another loaded module must
        // provide them, or this get fails when the service is first requested.
        LitresSubscriptionServiceImpl(get<LTPreferences>(),get<LTCurrencyManager>(), get<LTOffersManager>(), get<LTCatalitClient>(), get<AccountManager>(), get<LTBookListManager>(), get<CollectionManager>(), get<AdultContentManager>(), get<MiniGridSubscriptionTestUseCase>())
    }
    single {
        LitresAccountServiceImpl(get<AccountManager>(), get<LTPreferences>())
    }
    single {
        UserCardsServiceImpl(get<AccountManager>(), get<LTPreferences>(), get<LTCatalitClient>())
    }
    single {
        SubscriptionCodesHandlerImpl()
    }
    single {
        CardValidationServiceImpl()
    }
    single {
        MiniGridSubscriptionTestUseCase(get<LTCurrencyManager>(),get<ABTestHubManager>(), get<AccountManager>() )
    }
    single {
        GooglePlaySubscriptionMiddleware()
    }
}

// Every definition in the activity scope is qualified by the activity name.
fun subscriptionLifecycleDependedModule(activityName: String, activity: AppCompatActivity) = module {
    // Definitions here exist only inside a scope created with this same name. Resolving them from
    // the root scope finds nothing.
    scope(named(activityName)) {
        // The closure captures the activity. Each scoped instance lives, and keeps that activity
        // reachable, until the scope is closed.
        scoped<SubscriptionNavigator>(named(activityName), KoinModulesSubscriptionLifecycleDependedModuleClosure1x1x1(activity))
        scoped<SecurePaymentService>(named(activityName), KoinModulesSubscriptionLifecycleDependedModuleClosure1x1x2(activity))
        scoped<SecurePaymentService3dsV2>(named(activityName), KoinModulesSubscriptionLifecycleDependedModuleClosure1x1x3(activity))
        scoped<GooglePlaySubscriptionService>(named(activityName), KoinModulesSubscriptionLifecycleDependedModuleClosure1x1x4(activity))
        // A factory builds a new instance on every lookup. Its bound type comes from the closure's
        // return type.
        factory(named(activityName), KoinModulesSubscriptionLifecycleDependedModuleClosure1x1x5(activityName))
        factory(named(activityName), KoinModulesSubscriptionLifecycleDependedModuleClosure1x1x6(activityName))
        factory(named(activityName), KoinModulesSubscriptionLifecycleDependedModuleClosure1x1x7)
        factory(named(activityName), KoinModulesSubscriptionLifecycleDependedModuleClosure1x1x8(activityName))
        // Each request builds a new presenter. The navigator is taken from this activity's scope,
        // and the remaining dependencies are looked up without a qualifier.
        factory(named(activityName)) { ActivateSubscriptionPresener(get<SubscriptionNavigator>(named(activityName)),  get<UserCardsService>(), get<BuyByBalanceMiddleware>(), get<GooglePlaySubscriptionMiddleware>(), get<SubscriptionAnalytics>()) }
        factory(named(activityName), KoinModulesSubscriptionLifecycleDependedModuleClosure1x1x10(activityName))
    }
}

/**
 * Overload with the parameters swapped. It includes the module built by the other overload, so
 * both register the same definitions.
 */
fun subscriptionLifecycleDependedModule(activity: AppCompatActivity, activityName: String) = module {
    includes(subscriptionLifecycleDependedModule(activityName, activity))
}

/**
 * Returns the same module object on every call instead of building a new one.
 */
fun subscriptionModule() = subscriptionModule
