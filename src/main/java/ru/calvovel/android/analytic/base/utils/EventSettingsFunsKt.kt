/*
 * Preset EventSetting values, each with a fixed exclusion list, that events can share instead of
 * building their own.
 */
@file:JvmName("EventSettingsFunsKt")

package ru.calvovel.android.analytic.base.utils

import ru.calvovel.android.analytic.base.models.AnalyticType
import ru.calvovel.android.analytic.base.models.EventSetting

/**
 * Excludes only YANDEX and APPSFLYER, so UI_TEST is left in here, unlike the other presets.
 */
val onlyLitresEvents = EventSetting(
    excludeAnalytics = listOf(AnalyticType.YANDEX, AnalyticType.APPSFLYER)
)
val onlyYandexEvents = EventSetting(
    excludeAnalytics = listOf(
        AnalyticType.UI_TEST,
        AnalyticType.LITRES,
        AnalyticType.APPSFLYER
    )
)

val litresAndYandexEvents = EventSetting(
    excludeAnalytics = listOf(
        AnalyticType.UI_TEST,
        AnalyticType.APPSFLYER
    )
)

val onlyAppsFlyerEvents = EventSetting(
    excludeAnalytics = listOf(
        AnalyticType.LITRES,
        AnalyticType.YANDEX,
        AnalyticType.UI_TEST
    )
)
