/*
 * Serializable balance made of a Float amount and a currency string, tagged with OpenApiName
 * MoneySerializer rather than the class name.
 */
package ru.calvovel.android.network.foundation.models.purchasesets

import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("MoneySerializer")
data class PurchaseSetBalanceDto(
    val amount: Float,
    val currency: String,
)
