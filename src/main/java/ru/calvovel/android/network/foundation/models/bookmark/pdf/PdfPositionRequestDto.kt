/*
 * Describes a PDF reading position, given as page number and percent, that the client encodes as a
 * JSON request body.
 */
package ru.calvovel.android.network.foundation.models.bookmark.pdf

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is non-null and has no default, so each key is always written.
 */
@Serializable
data class PdfPositionRequestDto(
    @SerialName("id") val id: String,
    @SerialName("created_at") val createdAt: String,
    @SerialName("page_number") val pageNumber: Int,
    @SerialName("version") val version: Long,
    @SerialName("device_name") val deviceName: String,
    @SerialName("percent") val percent: Float,
)
