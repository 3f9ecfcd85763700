/*
 * Describes the body of an audio read report, serialized by kotlinx.serialization under the
 * snake_case JSON keys named by each SerialName.
 */
package ru.calvovel.android.network.foundation.models.readreport

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The symbols value is written under the key seconds, not under its own property name.
 */
@Serializable
data class ReadReportAudioRequestDto(
    @SerialName("art_id") val bookId: Long,
    @SerialName("is_trial") val isTrial: Boolean,
    @SerialName("read_at")  val readAt: String,
    @SerialName("seconds") val symbols: Long,
    @SerialName("percent") val percent: Int,
    @SerialName("scroll_events") val scrollEvents: Int,
)
