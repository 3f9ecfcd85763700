/*
 * Request body for changing a quote, using snake_case JSON names; updatedAt is required, while
 * note text and color default to null.
 */
package ru.calvovel.android.network.foundation.models.bookmark.fb3.quotes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TextBookQuotesPatchRequestDto(
    @SerialName("updated_at")
    val updatedAt: String,
    @SerialName("note_text")
    val noteText: String? = null,
    @SerialName("color")
    val color: String? = null,
)
