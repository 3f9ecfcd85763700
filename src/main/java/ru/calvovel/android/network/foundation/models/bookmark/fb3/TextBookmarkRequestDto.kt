/*
 * Serializable text bookmark payload for sending, whose properties are written under the
 * snake_case JSON keys named in each SerialName annotation.
 */
package ru.calvovel.android.network.foundation.models.bookmark.fb3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Here chapterTitle cannot be null, and subtitle, though nullable, has no default, so callers must
 * pass it explicitly.
 */
@Serializable
data class TextBookmarkRequestDto(
    @SerialName("id") val id: String,
    @SerialName("created_at") val createdAt: String,
    @SerialName("xpointer") val xPointer: String,
    @SerialName("is_epub") val isEpub: Boolean,
    @SerialName("chapter_title") val chapterTitle: String,
    @SerialName("subtitle") val subtitle: String?,
    )
