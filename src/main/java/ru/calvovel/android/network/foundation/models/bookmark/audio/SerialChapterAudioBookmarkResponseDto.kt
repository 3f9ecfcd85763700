/*
 * Holds one audio chapter bookmark as read back from the server, mapped from snake_case JSON keys.
 */
package ru.calvovel.android.network.foundation.models.bookmark.audio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Unlike the request form, this carries chapterId as a Long and has no percent field, and title
 * may be null.
 */
@Serializable
@OpenApiName("UserArtChaptersAudioBookmarksSerializer")
data class SerialChapterAudioBookmarkResponseDto(
    @SerialName("id") val id: String,
    @SerialName("last_updated_at") val lastUpdatedAt: String,
    @SerialName("position_in_seconds") val positionInSeconds: Int,
    @SerialName("title") val title: String?,
    @SerialName("chapter_id") val chapterId: Long,
)
