/*
 * Serializable wrapper that sends the audio report entries under one key, statistics.
 */
package ru.calvovel.android.network.foundation.models.readreport

import kotlinx.serialization.Serializable

@Serializable
public data class AggregateStatisticsAudioRequestDto(
    val statistics: List<AggregateReadReportAudioRequestDto>
)
