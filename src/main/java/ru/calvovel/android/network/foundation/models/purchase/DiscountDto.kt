/*
 * Holds a discount as a percentage plus the money it saves, read from and written to JSON under
 * snake_case keys.
 */
package ru.calvovel.android.network.foundation.models.purchase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Neither property has a default, so decoding fails when either key is missing or null.
 */
@Serializable
@OpenApiName("Discount")
data class DiscountDto(
    @SerialName("discount_percentage")
    val discountPercentage: Float,
    @SerialName("profit_money")
    val profitMoney: MoneyDto
)
