/*
 * Top-level response envelope for book offers, carrying a status code and the payload that wraps
 * the offer data.
 */
package ru.calvovel.android.network.foundation.models.books.card

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class BookOffersFoundationResponse(
    override val status: Int,
    override val payload: BookOffersPayloadFoundation
) : BaseResponse<BookOffersPayloadFoundation>()
