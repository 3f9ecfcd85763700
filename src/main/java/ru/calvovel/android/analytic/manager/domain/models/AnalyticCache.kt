/*
 * Holds one cached analytics event: its name, parameter map, type tag, timestamp and id.
 */
package ru.calvovel.android.analytic.manager.domain.models

data class AnalyticCache(
    val event: String,
    val params: Map<String, Any>,
    val analyticType: String,
    val eventDate: Long,
    val id: Int
)
