/*
 * Extension that wraps this handler in a
 * CheckoutAnalyticsStateHandlerWrapperAnalyticsWrapperClosure built from the handler, both
 * analytics objects and the scope; JvmName fixes the class name Java callers see.
 */
@file:JvmName("CheckoutAnalyticsStateHandlerWrapperKt")

package ru.calvovel.android.checkout.core.analytics

import ru.calvovel.android.checkout.analytics.CheckoutAnalytics
import ru.calvovel.android.checkout.core.CheckoutStateHandler
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.tea.StateHandlerScope

fun CheckoutStateHandler.analyticsWrapper(
    appAnalytics: AppAnalytics,
    checkoutAnalytics: CheckoutAnalytics,
    stateHandlerScope: StateHandlerScope,
): CheckoutStateHandler {
    // All four arguments are positional, so their order must match the closure's constructor.
    return CheckoutAnalyticsStateHandlerWrapperAnalyticsWrapperClosure(
        this,
        appAnalytics,
        checkoutAnalytics,
        stateHandlerScope,
    )
}
