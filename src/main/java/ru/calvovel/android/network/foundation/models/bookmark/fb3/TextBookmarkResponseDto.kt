/*
 * Serializable text bookmark as read from JSON, using the same keys as TextBookmarkRequestDto.
 */
package ru.calvovel.android.network.foundation.models.bookmark.fb3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Unlike the request, chapterTitle may be null, and subtitle defaults to null, so a payload
 * without a subtitle key still decodes.
 */
@Serializable
data class TextBookmarkResponseDto(
    @SerialName("id") val id: String,
    @SerialName("created_at") val createdAt: String,
    @SerialName("xpointer") val xPointer: String,
    @SerialName("is_epub") val isEpub: Boolean,
    @SerialName("chapter_title") val chapterTitle: String?,
    @SerialName("subtitle") val subtitle: String? = null,
)
