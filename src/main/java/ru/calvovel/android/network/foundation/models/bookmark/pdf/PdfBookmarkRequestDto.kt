/*
 * Serializable bookmark with an id, a creation time kept as a string and a page number; the latter
 * two map to snake_case JSON keys.
 */
package ru.calvovel.android.network.foundation.models.bookmark.pdf

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PdfBookmarkRequestDto(
    val id: String,

    @SerialName("created_at")
    val createdAt: String,

    @SerialName("page_number")
    val pageNumber: Int
)
