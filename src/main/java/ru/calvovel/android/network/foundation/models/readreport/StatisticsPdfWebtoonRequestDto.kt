/*
 * Wraps a list of ReadReportPdfWebtoonRequestDto items in one kotlinx-serializable object whose
 * only field serializes under the key "statistics".
 */
package ru.calvovel.android.network.foundation.models.readreport

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StatisticsPdfWebtoonRequestDto (
    @SerialName("statistics")
    val statistics: List<ReadReportPdfWebtoonRequestDto>
)
