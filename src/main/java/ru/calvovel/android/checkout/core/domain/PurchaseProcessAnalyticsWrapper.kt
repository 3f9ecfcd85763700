package ru.calvovel.android.checkout.core.domain

import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.checkout.core.domain.order.OrderPaymentCompletedPublisher
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.analytics.SubscriptionAnalytics
import ru.calvovel.android.network.foundation.utils.UiLangProvider
import ru.calvovel.android.purchases.analytics.PurchaseAnalytics
import ru.calvovel.android.subscription.belverex.domain.usecase.GetCurrentBelverexUseCase
import ru.calvovel.android.subscription.litres.analytics.LitresSubscriptionAnalytics
import ru.calvovel.android.subscription.litres.domain.usecase.GetLitresSubscriptionUseCase
import ru.calvovel.tea.StateHandlerScope

/**
 * Подключение аналитики к процессу покупки.
 */
fun PurchaseProcessStateHandler.analyticsWrapper(
    appAnalytics: AppAnalytics,
    analyticManager: AnalyticManager,
    purchaseAnalytics: PurchaseAnalytics,
    subscriptionAnalytics: SubscriptionAnalytics,
    litresSubscriptionAnalytics: LitresSubscriptionAnalytics,
    stateHandlerScope: StateHandlerScope,
    applicationScopeProvider: ApplicationScopeProvider,
    getCurrentBelverexUseCase: GetCurrentBelverexUseCase,
    getLitresSubscriptionUseCase: GetLitresSubscriptionUseCase,
    orderPaymentCompletedPublisher: OrderPaymentCompletedPublisher,
    uiLangProvider: UiLangProvider,
): PurchaseProcessStateHandler =
    PurchaseProcessAnalyticsWrapperAnalyticsWrapperClosure(
        this,
        appAnalytics,
        analyticManager,
        purchaseAnalytics,
        subscriptionAnalytics,
        litresSubscriptionAnalytics,
        stateHandlerScope,
        applicationScopeProvider,
        getCurrentBelverexUseCase,
        getLitresSubscriptionUseCase,
        orderPaymentCompletedPublisher,
        uiLangProvider,
    )
