/*
 * Wraps that version payload under the JSON key "data"; a missing key leaves dataResponseDto null.
 */
package ru.calvovel.android.network.foundation.models.bookmark.pdf

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class PdfPositionErrorPayloadDataResponseDto (
    @SerialName("data")
    val dataResponseDto: PdfPositionErrorPayloadDataResponse? = null
)
