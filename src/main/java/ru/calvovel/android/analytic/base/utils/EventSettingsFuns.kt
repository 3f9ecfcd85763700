/*
 * Defines shared EventSetting values, each built from a fixed list of AnalyticType entries.
 */
package ru.calvovel.android.analytic.base.utils

import ru.calvovel.android.analytic.base.models.AnalyticType
import ru.calvovel.android.analytic.base.models.EventSetting

val onlyLitresEvents = EventSetting(listOf(AnalyticType.YANDEX))

val onlyYandexEvents = EventSetting(listOf(AnalyticType.UI_TEST, AnalyticType.LITRES))

val litresAndYandexEvents = EventSetting(listOf(AnalyticType.UI_TEST))
