/*
 * Maps each analytics type to the tag its event log lines are written under. UI_TEST has no tag
 * and yields null.
 */
@file:JvmName("AnalyticsEventLogKt")

package ru.calvovel.android.analytic.base.logging

import ru.calvovel.android.analytic.base.models.AnalyticType

fun AnalyticType.analyticsLogTag(): String? {
    val name = when (this) {
        AnalyticType.LITRES -> "analytics_litres"
        AnalyticType.YANDEX -> "analytics_appmetrica"
        AnalyticType.APPSFLYER -> "analytics_appsflyer"
        AnalyticType.UI_TEST -> return null
    }
    return name
}

/**
 * Without this JVM name, this function would clash with the extension above, since both compile to
 * analyticsLogTag(AnalyticType).
 */
@JvmName("analyticsLogTagOf")
fun analyticsLogTag(type: AnalyticType): String? = type.analyticsLogTag()
