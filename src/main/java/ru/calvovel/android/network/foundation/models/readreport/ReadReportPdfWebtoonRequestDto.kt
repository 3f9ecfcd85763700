/*
 * Describes the body of a PDF or webtoon read report, with the same JSON keys as the audio report
 * except one.
 */
package ru.calvovel.android.network.foundation.models.readreport

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Here symbols is written under the key pages instead of seconds.
 */
@Serializable
data class ReadReportPdfWebtoonRequestDto(
    @SerialName("art_id") val bookId: Long,
    @SerialName("is_trial") val isTrial: Boolean,
    @SerialName("read_at") val readAt: String,
    @SerialName("pages") val symbols: Long,
    @SerialName("percent") val percent: Int,
    @SerialName("scroll_events") val scrollEvents: Int,
)
