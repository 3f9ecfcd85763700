/*
 * Serializable audio bookmark as read from responses, using the same JSON keys as the request DTO
 * except that percent is absent.
 */
package ru.calvovel.android.network.foundation.models.bookmark.audio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Gives this class the name UserAudioBookmarksSerializer for the OpenApiName annotation, separate
 * from its Kotlin class name.
 */
@OpenApiName("UserAudioBookmarksSerializer")
@Serializable
data class AudioBookmarkResponseDto(
   @SerialName("id") val id: String,
   @SerialName("created_at") val createdAt: String,
   @SerialName("audiofile_index_number") val audioFileIndexNumber: Int,
   @SerialName("position_in_seconds") val positionInSeconds: Int,
   @SerialName("title") val title: String?,
)
