package ru.calvovel.android.network.foundation.models.readreport

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Aggregated audio read report data sent to the server in a request body.
 */
@Serializable
data class AggregateReadReportAudioRequestDto(
    @SerialName("uuid")
    val uuid: String,
    @SerialName("art_id")
    val bookId: Long,
    @SerialName("is_trial")
    val isTrial: Boolean,
    @SerialName("read_at")
    val readAt: String,
    /**
     * Serialized under the "seconds" key.
     */
    @SerialName("seconds")
    val symbols: Long,
    @SerialName("percent")
    val percent: Int,
    @SerialName("scroll_events")
    val scrollEvents: Int,
    @SerialName("chapter_statistics")
    val chapterStatistics: List<ChapterStatisticDto>?
)
