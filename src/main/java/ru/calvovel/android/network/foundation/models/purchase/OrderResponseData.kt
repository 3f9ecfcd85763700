/*
 * Models an order as decoded by kotlinx.serialization: total, currency, payment and issuance
 * details, an optional error and optional payment links and auth form. Properties with defaults
 * may be absent from the JSON. Snake_case keys reach camelCase properties through @SerialName.
 */
package ru.calvovel.android.network.foundation.models.purchase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Under default Json settings, every property without a default must be present as a key,
 * including the nullable issuance and the deprecated status, or decoding throws.
 */
@Serializable
@OpenApiName("OrderDetailSerializer")
data class OrderResponseData(
    val id: Long,
    val url: String,
    val amount: Float,
    val currency: String,
    val payment: OrderResponsePaymentData,
    val issuance: OrderResponseIssuanceData?,
    val error: OrderResponseErrorData? = null,

    @Deprecated("Используй payment или issuance")
    val status: String,
    @SerialName("rebill_token")
    val rebillToken: String? = null,
    @SerialName("pay_api_url")
    val payApiUrl: String? = null,
    @SerialName("pay_form_url")
    val payFormUrl: String? = null,
    @SerialName("term_url")
    val termUrl: String? = null,
    @SerialName("pay_deep_link")
    val payDeepLink: String? = null,
    @SerialName("auth_form")
    val authForm: OrderResponseAuthForm? = null,
) {
    /**
     * Because the constant sits in the companion and is const, callers read it as
     * OrderResponseData.ERROR_PURCHASING_BELVEREX_FOUNDATION at compile time, without an instance.
     */
    companion object {
        const val ERROR_PURCHASING_BELVEREX_FOUNDATION = 400
    }
}
