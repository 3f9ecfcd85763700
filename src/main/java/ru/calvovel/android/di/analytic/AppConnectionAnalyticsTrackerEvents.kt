/*
 * Assigns the tracker's litres_unavailable event the onlyYandexEvents setting; JvmName puts it in
 * the AppConnectionAnalyticsTrackerKt class.
 */
@file:JvmName("AppConnectionAnalyticsTrackerKt")

package ru.calvovel.android.di.analytic

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.onlyYandexEvents

val noNetworkEvent =
    mapOf<String, EventSetting>(
        "litres_unavailable" to onlyYandexEvents,
    )
