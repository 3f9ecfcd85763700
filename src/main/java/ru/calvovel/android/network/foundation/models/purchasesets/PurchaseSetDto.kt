/*
 * Models one purchase set as JSON handled by kotlinx.serialization, pairing each snake_case key
 * with a Kotlin property that holds a balance, price or flag.
 */
package ru.calvovel.android.network.foundation.models.purchasesets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Decoding fails if any key other than accrued_bonuses is missing. When accrued_bonuses is absent,
 * the property falls back to null.
 */
@Serializable
@OpenApiName("PurchaseSetSerializer")
public data class PurchaseSetDto(
    @SerialName("id")
    val id: Int,
    @SerialName("account_balance")
    val accountBalance: PurchaseSetBalanceDto,
    @SerialName("bonus_balance")
    val bonusBalance: PurchaseSetBalanceDto,
    @SerialName("price")
    val price: PurchaseSetPriceDto,
    @SerialName("total_price")
    val totalPrice: PurchaseSetPriceDto,
    @SerialName("discount")
    val discount: PurchaseSetBalanceDto,
    @SerialName("can_be_paid_from_account_balance")
    val canBePaidFromAccountBalance: Boolean,
    @SerialName("accrued_bonuses")
    val accruedBonuses: PurchaseSetBalanceDto? = null,
)
