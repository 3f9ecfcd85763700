/*
 * Serializable payment part of an order response, holding its status as a plain string.
 */
package ru.calvovel.android.network.foundation.models.purchase

import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * OpenApiName sets the schema name OrderPayment for this class.
 */
@OpenApiName("OrderPayment")
@Serializable
data class OrderResponsePaymentData(
    val status: String
)
