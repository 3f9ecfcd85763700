package ru.calvovel.android.checkout.purchaseprocess.domain

import ru.calvovel.android.checkout.purchaseprocess.analytics.PurchaseProcessAnalytics
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.analytics.SubscriptionAnalytics
import ru.calvovel.android.subscription.belverex.domain.usecase.GetCurrentBelverexUseCase
import ru.calvovel.android.subscription.litres.analytics.LitresSubscriptionAnalytics
import ru.calvovel.android.subscription.litres.domain.usecase.GetLitresSubscriptionUseCase
import ru.calvovel.tea.StateHandlerScope

/**
 * Wraps this handler in an AnalyticsWrapper, passing it first, so callers still get a
 * PurchaseProcessStateHandler. The wrapper also receives the analytics sinks, both scopes and the
 * belverex and subscription use cases.
 */
fun PurchaseProcessStateHandler.analyticsWrapper(
    appAnalytics: AppAnalytics,
    purchaseProcessAnalytics: PurchaseProcessAnalytics,
    subscriptionAnalytics: SubscriptionAnalytics,
    litresSubscriptionAnalytics: LitresSubscriptionAnalytics,
    stateHandlerScope: StateHandlerScope,
    applicationScopeProvider: ApplicationScopeProvider,
    getCurrentBelverexUseCase: GetCurrentBelverexUseCase,
    getLitresSubscriptionUseCase: GetLitresSubscriptionUseCase,

    ): PurchaseProcessStateHandler = AnalyticsWrapper(
    this,
    appAnalytics,
    purchaseProcessAnalytics,
    subscriptionAnalytics,
    litresSubscriptionAnalytics,
    stateHandlerScope,
    applicationScopeProvider,
    getCurrentBelverexUseCase,
    getLitresSubscriptionUseCase

)
