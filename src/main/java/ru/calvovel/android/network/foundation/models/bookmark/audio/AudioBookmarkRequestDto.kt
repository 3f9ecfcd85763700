/*
 * Serializable audio bookmark payload for sending, where each Kotlin property maps to a snake_case
 * JSON key through SerialName.
 */
package ru.calvovel.android.network.foundation.models.bookmark.audio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Unlike the response DTO, this one also carries the playback percent as a Float.
 */
@Serializable
data class AudioBookmarkRequestDto(
    @SerialName("id") val id: String,
    @SerialName("created_at") val createdAt: String,
    @SerialName("audiofile_index_number") val audioFileIndexNumber: Int,
    @SerialName("position_in_seconds") val positionInSeconds: Int,
    @SerialName("title") val title: String?,
    @SerialName("percent") val percent: Float,
)
