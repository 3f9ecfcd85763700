/*
 * Holds the bookmark entries as a list of PdfBookmarkResponseDto, read from the JSON key "data".
 */
package ru.calvovel.android.network.foundation.models.bookmark.pdf

import kotlinx.serialization.Serializable

@Serializable
data class PdfBookmarkPayload(
    val data: List<PdfBookmarkResponseDto>,
)
