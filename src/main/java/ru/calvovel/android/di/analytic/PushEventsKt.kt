/*
 * Maps two push event names to onlyLitresEvents; looking up any other name with get returns null.
 */
package ru.calvovel.android.di.analytic

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.onlyLitresEvents

val pushEvents: Map<String, EventSetting> = mapOf(
    "push_success_delivered" to onlyLitresEvents,
    "push_success_click" to onlyLitresEvents
)
