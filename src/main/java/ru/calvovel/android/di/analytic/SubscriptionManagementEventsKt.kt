/*
 * Maps the single event lk_subscription_view to onlyLitresEvents; other names return null from
 * get.
 */
package ru.calvovel.android.di.analytic

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.onlyLitresEvents

val subscriptionManagementEvents: Map<String, EventSetting> = mapOf(
    "lk_subscription_view" to onlyLitresEvents,
)
