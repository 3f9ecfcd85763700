/*
 * Serializable body holding a bookmark title and a time string; lastUpdatedAt is written under the
 * JSON key last_updated_at.
 */
package ru.calvovel.android.network.foundation.models.bookmark.audio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SerialChapterAudioBookmarkUpdateRequestDto(
    @SerialName("last_updated_at")
    val lastUpdatedAt: String,
    val title: String
)
