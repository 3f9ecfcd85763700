/*
 * Nests one PdfPositionResponseDto under the JSON key data.
 */
package ru.calvovel.android.network.foundation.models.bookmark.pdf

import kotlinx.serialization.Serializable

@Serializable
data class PdfPositionPayload(
    val data: PdfPositionResponseDto,
)
