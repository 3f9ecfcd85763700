/*
 * Maps the single event time_from_reader to the onlyLitresEvents setting.
 */
package ru.calvovel.android.di.analytic

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.onlyLitresEvents

val readerConsumptionEvent: Map<String, EventSetting> = mapOf(
    "time_from_reader" to onlyLitresEvents
)
