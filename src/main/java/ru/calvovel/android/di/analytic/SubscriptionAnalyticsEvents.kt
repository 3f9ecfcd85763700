/*
 * Maps two subscription analytics event names to the shared onlyLitresEvents setting, keyed by the
 * exact event name string.
 */
package ru.calvovel.android.di.analytic

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.onlyLitresEvents

val subscriptionAnalyticsEvents: Map<String, EventSetting> = mapOf(
    "subscription_page_view" to onlyLitresEvents,
    "subscription_purchase_success" to onlyLitresEvents,
)
