/*
 * Holds the JSON body for an audio playback position bookmark, mapping snake_case keys to
 * properties through kotlinx.serialization.
 */
package ru.calvovel.android.network.foundation.models.bookmark.audio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only version and deviceName are nullable; every other field needs a value when this is built.
 */
@Serializable
data class AudioPositionRequestDto(
	@SerialName("id") val id: String,
	@SerialName("created_at") val createdAt: String,
	@SerialName("audiofile_index_number") val audioFileIndexNumber: Int,
	@SerialName("position_in_seconds") val positionInSeconds: Int,
	@SerialName("version") val version: Long?,
	@SerialName("device_name") val deviceName: String?,
	@SerialName("percent") val percent: Int,
)
