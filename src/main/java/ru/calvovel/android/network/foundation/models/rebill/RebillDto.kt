/*
 * Holds one saved payment method decoded from JSON; info may be null.
 */
package ru.calvovel.android.network.foundation.models.rebill

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * info decodes as Card or Info through RebillInfoSerializer.
 */
@Serializable
@OpenApiName("UserSavedPaymentMethodSerializer")
data class RebillDto(
    val id: Int,
    val info: RebillInfoDto?,
    @SerialName("payment_system_id") val paymentSystemId: Int,
)
