/*
 * Envelope for search suggestions, holding a status and a SearchSuggestionsPayload through
 * BaseResponse.
 */
package ru.calvovel.android.network.foundation.models.search

import kotlinx.serialization.Serializable

import ru.calvovel.android.network.foundation.models.BaseResponse

/**
 * Unlike BaseSearchResponse, this is a data class, so equality compares both fields.
 */
@Serializable
data class BaseSearchSuggestionsResponse (
    override val status: Int,
    override val payload: SearchSuggestionsPayload,
) : BaseResponse<SearchSuggestionsPayload>()
