/*
 * Lists the analytics types an event skips; an empty list excludes none.
 */
package ru.calvovel.android.analytic.base.models

data class EventSetting(
    val excludeAnalytics: List<AnalyticType> = emptyList()
)
