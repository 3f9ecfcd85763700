/*
 * Wraps a city suggestion payload with an integer status by overriding the two members declared in
 * BaseResponse.
 */
package ru.calvovel.android.network.foundation.models.rateil

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class RetailCitySuggestionListResponse(
    override val status: Int,
    override val payload: RetailCitySuggestionResponse
) : BaseResponse<RetailCitySuggestionResponse>()
