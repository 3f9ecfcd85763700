/*
 * Describes how a purchase's cost is split into money amounts, decoded from JSON with snake_case
 * keys through kotlinx.serialization.
 */
package ru.calvovel.android.network.foundation.models.purchase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * All four MoneyDto fields must be present when decoding, while bonuses and inAppProduct may be
 * null.
 */
@Serializable
@OpenApiName("FundsAllocation")
data class FundAllocationDto(
    @SerialName("total_price")
    val totalPrice: MoneyDto,
    @SerialName("payment_money")
    val paymentMoney: MoneyDto,
    @SerialName("original_price")
    val originalPrice: MoneyDto,
    @SerialName("account_money")
    val accountMoney: MoneyDto,
    @SerialName("bonuses")
    val bonuses: BonusesDto?,
    @SerialName("in_app_product")
    val inAppProduct: InAppProductDto?,
)
