/*
 * Holds two payment-return strings, one for success and one for failure, mapped from the
 * snake_case keys success_payment and fail_payment.
 */
package ru.calvovel.android.network.foundation.models.purchase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReturnFromPaymentLinksData(
    @SerialName("success_payment") val successPayment: String,
    @SerialName("fail_payment") val failPayment: String
)
