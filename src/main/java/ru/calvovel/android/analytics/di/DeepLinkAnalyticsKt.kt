/*
 * Pairs both deeplink event names with one EventSetting, exposed through
 * getDeeplinkAnalyticsEvents.
 */
@file:JvmName("DeepLinkAnalyticsKt")

package ru.calvovel.android.analytics.di

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.onlyLitresEvents

/**
 * Literal keys repeat DeepLinkAnalytics constants, so rename both together.
 */
private val deeplinkEvents: Map<String, EventSetting> = mapOf(
    "communication_link_clicked" to onlyLitresEvents,
    "communication_link_parsing_error" to onlyLitresEvents
)
fun getDeeplinkAnalyticsEvents(): Map<String, EventSetting> {
    return deeplinkEvents
}
