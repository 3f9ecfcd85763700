/*
 * Maps the series subscribe and unsubscribe click events to litresAndYandexEvents, so both
 * directions share one setting.
 */
package ru.calvovel.android.di.analytic

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.litresAndYandexEvents

val sequenceFollowEvents: Map<String, EventSetting> = mapOf(
    "click_subscribe_series" to litresAndYandexEvents,
    "click_unsubscribe_series" to litresAndYandexEvents
)
