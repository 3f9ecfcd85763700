/*
 * Holds one city suggestion as deserialized by kotlinx.serialization: a string id paired with its
 * nested attributes object.
 */
package ru.calvovel.android.network.foundation.models.rateil

import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("RetailCitySuggestionSerializer")
data class RetailCitySuggestionDataResponse(
    val id: String,
    val attributes: RetailCitySuggestionAttributesResponse
)
