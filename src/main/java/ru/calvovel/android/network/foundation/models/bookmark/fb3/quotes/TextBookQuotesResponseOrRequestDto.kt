package ru.calvovel.android.network.foundation.models.bookmark.fb3.quotes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One text quote, in the same form when the server sends it and when the app posts it; the quote
 * spans the text between the start and end xpointers.
 */
@Serializable
data class TextBookQuotesResponseOrRequestDto(
    @SerialName("id") val id: String,
    @SerialName("created_at") val createdAt: String,
    @SerialName("color") val color: String?,
    @SerialName("quote_text") val quoteText: String,
    @SerialName("note_text") val noteText: String?,
    @SerialName("title") val title: String?,
    @SerialName("start_xpointer") val startXPointer: String,
    @SerialName("end_xpointer") val endXPointer: String,
    @SerialName("is_epub") val isEpub: Boolean,
)
