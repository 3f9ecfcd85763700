/*
 * Wraps the JSON data array of bookmark items; having no default, decoding fails if data is
 * missing.
 */
package ru.calvovel.android.network.foundation.models.bookmark.audio

import kotlinx.serialization.Serializable

@Serializable
data class SerialChapterAudioBookmarksPayload(
    val data: List<SerialChapterAudioBookmarkResponseDto>
)
