/*
 * Holds a response's text bookmark entries under the serialized key data.
 */
package ru.calvovel.android.network.foundation.models.bookmark.fb3

import kotlinx.serialization.Serializable

@Serializable
data class TextBookmarksPayload(val data: List<TextBookmarkResponseDto>)
