/*
 * Decodes one delivery entry from JSON, reading the delivery_at key as a plain string, so no date
 * format is checked.
 */
package ru.calvovel.android.network.foundation.models.rateil

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("RetailCalculatedDeliverySerializer")
data class RetailPickupPointDelivery(
    @SerialName("delivery_at")
    val deliveryAt: String
)
