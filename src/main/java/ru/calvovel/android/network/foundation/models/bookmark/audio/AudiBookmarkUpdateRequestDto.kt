/*
 * Request body for updating an audio bookmark: a title plus an updatedAt string, serialized under
 * the JSON key updated_at.
 */
package ru.calvovel.android.network.foundation.models.bookmark.audio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AudiBookmarkUpdateRequestDto(
    @SerialName("updated_at") val updatedAt: String,
    val title: String,
)
