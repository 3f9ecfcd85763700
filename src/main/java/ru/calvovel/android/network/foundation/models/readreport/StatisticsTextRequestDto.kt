/*
 * Wraps ReadReportTextRequestDto items the same way: one serializable object whose only field is
 * keyed "statistics".
 */
package ru.calvovel.android.network.foundation.models.readreport

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StatisticsTextRequestDto (
    @SerialName("statistics")
    val statistics: List<ReadReportTextRequestDto>
)
