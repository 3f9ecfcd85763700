/*
 * Holds one audio chapter bookmark as sent to the server, serialized by kotlinx.serialization
 * under snake_case JSON keys.
 */
package ru.calvovel.android.network.foundation.models.bookmark.audio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Title is the only nullable field, and percent travels as a Float beside the position in whole
 * seconds.
 */
@Serializable
@OpenApiName("CreateUserAudioChapterBookmarksSerializer")
data class SerialChapterAudioBookmarkRequestDto(
    @SerialName("id") val id: String,
    @SerialName("last_updated_at") val lastUpdatedAt: String,
    @SerialName("position_in_seconds") val positionInSeconds: Int,
    @SerialName("title") val title: String?,
    @SerialName("percent") val percent: Float,
)
