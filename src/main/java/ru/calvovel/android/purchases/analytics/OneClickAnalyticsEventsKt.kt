/*
 * Gives each of the three one-click event names the same imported EventSetting. JvmName makes Java
 * see the class as OneClickAnalyticsEventsKt instead of OneClickAnalyticsEventsKtKt.
 */
@file:JvmName("OneClickAnalyticsEventsKt")

package ru.calvovel.android.purchases.analytics

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.onlyLitresEvents

val oneClickAnalyticsEvents: Map<String, EventSetting> = mapOf(
    OneClickAnalyticsEvents.ONE_CLICK_OPENED to onlyLitresEvents,
    OneClickAnalyticsEvents.ONE_CLICK_PAY_BONUSES to onlyLitresEvents,
    OneClickAnalyticsEvents.ONE_CLICK_CHANGE_REBILL to onlyLitresEvents
)
