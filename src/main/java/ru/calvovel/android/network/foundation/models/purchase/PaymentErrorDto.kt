/*
 * Serializable payment error that pairs an integer code with a text description and is tagged with
 * the OpenApiName PaymentError.
 */
package ru.calvovel.android.network.foundation.models.purchase

import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("PaymentError")
data class PaymentErrorDto(
    val code: Int,
    val description: String
)
