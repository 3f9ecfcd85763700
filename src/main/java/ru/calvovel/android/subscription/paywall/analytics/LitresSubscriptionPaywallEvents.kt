/*
 * Registers the paywall analytics events by pairing each of the three event keys defined in
 * LitresSubscriptionPaywallAnalytics with the same EventSetting returned by getOnlyLitresEvents.
 */
package ru.calvovel.android.subscription.paywall.analytics

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.getOnlyLitresEvents

val subscriptionPaywallEvents: Map<String, EventSetting> = mapOf(
    LitresSubscriptionPaywallAnalytics.LITRES_SUB_PAYWALL_PAGE_VIEW_EVENT_KEY to getOnlyLitresEvents(),
    LitresSubscriptionPaywallAnalytics.LITRES_SUB_PAYWALL_PAGE_OUT_EVENT_KEY to getOnlyLitresEvents(),
    LitresSubscriptionPaywallAnalytics.LITRES_SUB_PAYWALL_PAGE_CLICK_BUTTON_EVENT_KEY to getOnlyLitresEvents(),
)
