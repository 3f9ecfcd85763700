/*
 * Models a retail pickup point's attributes for JSON serialization, nesting its location and
 * delivery details in their own response types.
 */
package ru.calvovel.android.network.foundation.models.rateil

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * No property has a default, so decoding fails if any key is missing; opening hours are read as a
 * single string from the snake_case key.
 */
@OpenApiName("RetailPickupPointWithDeliveryAttributesSerializer")
@Serializable
data class RetailPickupPointAttributesResponse (
    val name: String,
    val address: String,
    val location: RetailPickupPointLocationResponse,
    val delivery: RetailPickupPointDelivery,
    @SerialName("opening_hours") val openingHours: String
)
