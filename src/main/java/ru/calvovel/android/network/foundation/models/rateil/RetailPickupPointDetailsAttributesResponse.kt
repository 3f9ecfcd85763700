/*
 * Decodes a pickup point's name, address, location and opening hours from JSON, mapping the
 * opening_hours key to openingHours.
 */
package ru.calvovel.android.network.foundation.models.rateil

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Every property is non-null with no default, so a JSON object missing any of these keys fails to
 * decode.
 */
@Serializable
@OpenApiName("PickupPointAttributesSerializer")
data class RetailPickupPointDetailsAttributesResponse(
    val name: String,
    val address : String,
    val location: RetailPickupPointLocationResponse,
    @SerialName("opening_hours")
    val openingHours: String
)
