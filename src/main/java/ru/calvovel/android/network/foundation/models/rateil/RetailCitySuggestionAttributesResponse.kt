/*
 * Serializable city suggestion attributes: a name plus a nested location object.
 */
package ru.calvovel.android.network.foundation.models.rateil

import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * The annotation gives an OpenAPI name that differs from this class name.
 */
@OpenApiName("RetailCitySuggestionAttributesSerializer")
@Serializable
data class RetailCitySuggestionAttributesResponse(
    val name: String,
    val location: RetailCitySuggestionLocationResponse
)
