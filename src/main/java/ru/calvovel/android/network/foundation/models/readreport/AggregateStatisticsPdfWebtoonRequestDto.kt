/*
 * Wraps a list of PDF or webtoon read reports into one serializable request body.
 */
package ru.calvovel.android.network.foundation.models.readreport

import kotlinx.serialization.Serializable

@Serializable
data class AggregateStatisticsPdfWebtoonRequestDto(
    val statistics: List<AggregateReadReportPdfWebtoonRequestDto>,
)
