/*
 * Wraps a quote page in the shared BaseResponse envelope, supplying the status code and the typed
 * QuoteFoundation payload.
 */
package ru.calvovel.android.network.foundation.models.quotes

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class QuotesFoundationResponse(override val status: Int, override val payload: QuoteFoundation) :
    BaseResponse<QuoteFoundation>()
