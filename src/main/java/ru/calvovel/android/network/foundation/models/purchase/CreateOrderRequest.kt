/*
 * Holds the fields of a purchase-order request that kotlinx.serialization turns into JSON,
 * renaming most properties to snake_case keys.
 */
package ru.calvovel.android.network.foundation.models.purchase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only purchaseSetId and loyaltyBonusesAmount default to null, so callers must pass every other
 * argument, even nullable ones; amount and offer keep their property names as keys.
 */
@Serializable
data class CreateOrderRequest(
    @SerialName("payment_method")
    val paymentMethod: CreateOrderMethod,
    @SerialName("payment_system_id")
    val paymentSystemId: Int?,
    val amount: Float,
    @SerialName("rebill_id")
    val rebillId: String?,
    @SerialName("is_bind")
    val isBind: Boolean?,
    @SerialName("receipt_email")
    val email: String?,
    val offer: FoundationOffer?,
    @SerialName("purchase_trace_id")
    val purchaseTraceId : String?,
    @SerialName("purchase_set_id")
    val purchaseSetId: Int?=null,
    @SerialName("appmetrica_device_id")
    val appmetricaDeviceId: String?,
    @SerialName("loyalty_bonuses_amount")
    val loyaltyBonusesAmount: Float? = null
)
