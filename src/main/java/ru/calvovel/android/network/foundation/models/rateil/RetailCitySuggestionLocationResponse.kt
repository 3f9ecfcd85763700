/*
 * Carries a suggestion's coordinates; latitude and longitude are kept as strings, so any numeric
 * use needs parsing first.
 */
package ru.calvovel.android.network.foundation.models.rateil

import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("RetailLocationSerializer")
data class RetailCitySuggestionLocationResponse(
    val latitude: String,
    val longitude: String
)
