/*
 * Describes one text reading report sent as a JSON request body through kotlinx.serialization.
 */
package ru.calvovel.android.network.foundation.models.readreport

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReadReportTextRequestDto(
    @SerialName("art_id") val bookId: Long,
    @SerialName("is_trial") val isTrial: Boolean,
    @SerialName("read_at") val readAt: String,
    @SerialName("symbols_count") val symbols: Long,
    @SerialName("percent") val percent: Int,
    @SerialName("scroll_events") val scrollEvents: Int
)
