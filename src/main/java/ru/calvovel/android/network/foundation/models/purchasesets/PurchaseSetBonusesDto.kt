/*
 * Describes a snake_case JSON object holding the bonus amount available for the current set and
 * two spend variants of the same type.
 */
package ru.calvovel.android.network.foundation.models.purchasesets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * None of the three fields has a default, so decoding fails if any key is absent.
 */
@Serializable
@OpenApiName("PurchaseSetBonusSerializer")
data class PurchaseSetBonusesDto(
    @SerialName("available_amount_bonuses_for_current_set")
    val availableAmountBonusesForCurrentSet: Float,
    @SerialName("spend_bonuses_on")
    val spendBonusesOn: PurchaseSetBonusesSpendBonusesDto,
    @SerialName("spend_bonuses_off")
    val spendBonusesOff: PurchaseSetBonusesSpendBonusesDto
)
