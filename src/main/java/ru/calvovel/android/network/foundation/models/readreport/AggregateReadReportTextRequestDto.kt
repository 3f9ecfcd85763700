/*
 * Serializable request body for one text reading report. SerialName maps properties to snake_case
 * JSON keys; uuid and percent keep their own names.
 */
package ru.calvovel.android.network.foundation.models.readreport

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * chapterStatistics is nullable but has no default, so callers must pass null explicitly.
 */
@Serializable
public data class AggregateReadReportTextRequestDto(
    val uuid: String,
    @SerialName("art_id")
    val bookId: Long,
    @SerialName("is_trial")
    val isTrial: Boolean,
    @SerialName("read_at")
    val readAt: String,
    @SerialName("symbols_count")
    val symbols: Long,
    val percent: Int,
    @SerialName("scroll_events")
    val scrollEvents: Int,
    @SerialName("chapter_statistics")
    val chapterStatistics: List<ChapterStatisticDto>?
)
