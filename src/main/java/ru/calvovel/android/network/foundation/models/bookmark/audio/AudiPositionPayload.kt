/*
 * Maps a JSON object whose data field holds a single audio position response.
 */
package ru.calvovel.android.network.foundation.models.bookmark.audio

import kotlinx.serialization.Serializable

@Serializable
data class AudiPositionPayload(
    val data: AudioPositionResponseDto,
)
