/*
 * Maps the filter click event name to an imported event setting, exposed to Java as
 * FilterEventsKt.
 */
@file:JvmName("FilterEventsKt")

package ru.calvovel.android.filters.analytics

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.onlyLitresEvents

val filterEvents: Map<String, EventSetting> = mapOf(FilterEvents.FILTER_CLICK to onlyLitresEvents)
