/*
 * Maps a JSON object whose data field holds a list of audio bookmark responses.
 */
package ru.calvovel.android.network.foundation.models.bookmark.audio

import kotlinx.serialization.Serializable

@Serializable
data class AudiBookmarksPayload(
    val data: List<AudioBookmarkResponseDto>,
)
