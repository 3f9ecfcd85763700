/*
 * Describes one read-report entry, serialized by kotlinx.serialization with snake_case keys.
 */
package ru.calvovel.android.network.foundation.models.readreport

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The symbols property is written under the key pages, and bookId under art_id.
 */
@Serializable
data class AggregateReadReportPdfWebtoonRequestDto(
    val uuid: String,
    @SerialName("art_id") val bookId: Long,
    @SerialName("is_trial") val isTrial: Boolean,
    @SerialName("read_at") val readAt: String,
    @SerialName("pages") val symbols: Long,
    val percent: Int,
    @SerialName("scroll_events") val scrollEvents: Int
)
