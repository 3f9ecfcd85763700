/*
 * Holds an audio playback position within a chapter as a kotlinx-serialization object, with
 * SerialName mapping camelCase properties to snake_case JSON keys.
 */
package ru.calvovel.android.network.foundation.models.bookmark.audio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * deviceName is nullable but has no default, so callers must pass it, even if only as null.
 */
@Serializable
data class SerialChapterAudioPositionRequestDto(
    val id: String,
    @SerialName("chapter_id") val chapterId: Long,
    @SerialName("last_updated_at") val lastUpdatedAt: String,
    @SerialName("position_in_seconds") val positionInSeconds: Int,
    val version: Long,
    @SerialName("device_name") val deviceName: String?,
    val percent: Float
)
