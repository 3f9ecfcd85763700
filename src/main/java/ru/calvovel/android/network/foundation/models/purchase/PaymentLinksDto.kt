/*
 * Serializable set of payment links: a payment UI URL, a payment deep link, and success and fail
 * redirect URLs, each mapped to a snake_case JSON key.
 */
package ru.calvovel.android.network.foundation.models.purchase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * No field has a default, so kotlinx.serialization needs every key to be present, though any of
 * its values may be null.
 */
@Serializable
@OpenApiName("PaymentLinks")
data class PaymentLinksDto(
    @SerialName("payment_ui_url")
    val paymentUiUrl: String?,
    @SerialName("payment_deep_link")
    val paymentDeeplink: String?,
    @SerialName("success_redirect_url")
    val successRedirectUrl: String?,
    @SerialName("fail_redirect_url")
    val failRedirectUrl: String?
)
