package ru.calvovel.android.network.foundation.models.purchasesets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/** Сколько бонусов можно потратить */
@OpenApiName("SpendBonusesSerializer")
@Serializable
public data class PurchaseSetBonusesSpendBonusesDto(
    @SerialName("current_set_price")
    val currentSetPrice: PurchaseSetBonusesSetPriceDto,
    @SerialName("earned_bonuses_amount")
    val earnedBonusesAmount: Float?,
)
