/*
 * Per-event analytics settings for all four safe-mode events. Each one lists
 * AnalyticType.APPSFLYER in excludeAnalytics. The JvmName annotation fixes the Java class name
 * that exposes this top-level property as SafeModeEventsKt.
 */
@file:JvmName("SafeModeEventsKt")

package ru.calvovel.android.adultdialog.analytics

import ru.calvovel.android.analytic.base.models.AnalyticType
import ru.calvovel.android.analytic.base.models.EventSetting

/**
 * When adding an event to SafeModeEvents, it needs its own entry here if it should have settings,
 * since the map lists event names explicitly.
 */
val safeModeEvents = mapOf(
    SafeModeEvents.SAFE_MODE_AGE_NOT_CONFIRMED to EventSetting(excludeAnalytics = listOf(AnalyticType.APPSFLYER)),
    SafeModeEvents.SAFE_MODE_AGE_CONFIRMED to EventSetting(excludeAnalytics = listOf(AnalyticType.APPSFLYER)),
    SafeModeEvents.SAFE_MODE_STATE_CHANGED to EventSetting(excludeAnalytics = listOf(AnalyticType.APPSFLYER)),
    SafeModeEvents.SAFE_MODE_AGE_CONFIRMATION_DIALOG_VIEW to EventSetting(excludeAnalytics = listOf(AnalyticType.APPSFLYER)),
)
