/*
 * Models one purchase payment as JSON for kotlinx.serialization, mapping each snake_case key to a
 * Kotlin property.
 */
package ru.calvovel.android.network.foundation.models.purchase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Timestamps stay raw strings with no parsing here. The nullable fields have no defaults, so
 * decoding fails when one of their keys is missing. A key sent as null is accepted, unless the
 * Json instance sets explicitNulls to false.
 */
@Serializable
@OpenApiName("Payment")
data class PaymentDto(
    @SerialName("status")
    val status: PurchasePaymentStatusDto,

    @SerialName("payment_system_id")
    val paymentSystemId: Int,

    @SerialName("created_at")
    val createdAt: String,

    @SerialName("expired_at")
    val expiredAt: String?,

    @SerialName("completed_at")
    val completedAt: String?,

    @SerialName("deactivated_at")
    val deactivatedAt: String?,

    @SerialName("payment_system_currency")
    val paymentSystemCurrency: String,

    @SerialName("links")
    val paymentLinks: PaymentLinksDto,

    @SerialName("payment_error")
    val paymentError: PaymentErrorDto?,

    @SerialName("saved_payment_method_id")
    val savedPaymentMethodId: Int?,

    @SerialName("receipt_email")
    val receiptEmail: String?,

    @SerialName("otp")
    val otp: PaymentOtpDto?,
)
