/*
 * Wraps a list of ReadReportAudioRequestDto items as a JSON body under the statistics key.
 */
package ru.calvovel.android.network.foundation.models.readreport

import kotlinx.serialization.Serializable

@Serializable
data class StatisticsAudioRequestDto(
    val statistics: List<ReadReportAudioRequestDto>
)
