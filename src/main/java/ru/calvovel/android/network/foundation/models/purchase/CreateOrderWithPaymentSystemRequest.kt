/*
 * Defines the serializable JSON body for creating an order through a chosen payment system,
 * carrying the amount, the payment system id and optional offer, currency, rebill, redirect,
 * tracing and bonus fields.
 */
package ru.calvovel.android.network.foundation.models.purchase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Currency, allowRebill, purchaseTraceId and loyaltyBonusesAmount have no default, so every caller
 * must pass them, even as null, while the defaulted fields may be left out.
 */
@Suppress("UndocumentedPublicClass", "ConstructorParameterNaming")
@Serializable
@OpenApiName("CreateOrderSerializer")
data class CreateOrderWithPaymentSystemRequest(

    @SerialName("amount")
    val amount: Float,

    @SerialName("payment_system_id")
    val paymentSystemId: Int,

    @SerialName("offer")
    val offer: FoundationOffer? = null,

    @SerialName("currency")
    val currency: String?,

    @SerialName("allow_rebill")
    val allowRebill: Boolean?,

    @SerialName("purchase_set_id")
    val purchaseSetId: Int? = null,

    @SerialName("return_url")
    val returnUrl: String? = null,

    @SerialName("fail_url")
    val failUrl: String? = null,

    @SerialName("purchase_trace_id")
    val purchaseTraceId: String?,

    @SerialName("appmetrica_device_id")
    val appmetricaDeviceId: String? = null,

    @SerialName("loyalty_bonuses_amount")
    val loyaltyBonusesAmount: Float?,

) {
    /**
     * The serialization plugin attaches the generated serializer() to this companion.
     */
    companion object
}
