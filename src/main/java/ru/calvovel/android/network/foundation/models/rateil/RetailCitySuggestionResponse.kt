/*
 * Deserializable wrapper whose data key carries the list of retail city suggestions.
 */
package ru.calvovel.android.network.foundation.models.rateil

import kotlinx.serialization.Serializable

@Serializable
data class RetailCitySuggestionResponse(
    val data: List<RetailCitySuggestionDataResponse>
)
