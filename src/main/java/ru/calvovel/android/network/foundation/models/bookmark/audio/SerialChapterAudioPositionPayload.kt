/*
 * Serializable wrapper that nests the audio position record under one data field.
 */
package ru.calvovel.android.network.foundation.models.bookmark.audio

import kotlinx.serialization.Serializable

@Serializable
data class SerialChapterAudioPositionPayload(
    val data: SerialChapterAudioPositionResponseDto
)
