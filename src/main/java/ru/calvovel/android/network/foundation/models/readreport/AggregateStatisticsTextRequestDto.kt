/*
 * Wraps text read reports in one serializable object, sent under the "statistics" key.
 */
package ru.calvovel.android.network.foundation.models.readreport

import kotlinx.serialization.Serializable

@Serializable
data class AggregateStatisticsTextRequestDto(
    val statistics: List<AggregateReadReportTextRequestDto>,
)
