/*
 * A serializable amount with its currency string; the amount is a Float, not a decimal.
 */
package ru.calvovel.android.network.foundation.models.purchase

import kotlinx.serialization.Serializable

import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("MoneySerializer")
data class MoneyDto(
    val amount: Float,
    val currency: String,
)
