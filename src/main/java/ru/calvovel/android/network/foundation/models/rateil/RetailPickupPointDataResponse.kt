/*
 * Pairs a pickup point's string id with its attributes object, both required when
 * kotlinx.serialization decodes the JSON.
 */
package ru.calvovel.android.network.foundation.models.rateil

import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("RetailPickupPointSerializer")
data class RetailPickupPointDataResponse(
    val id: String,
    val attributes: RetailPickupPointAttributesResponse
)
