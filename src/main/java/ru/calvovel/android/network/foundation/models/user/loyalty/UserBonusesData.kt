/*
 * Holds a user's loyalty balance as decoded from JSON: available bonuses, soonest-expiring
 * bonuses, current level range and the purchase amount still needed for the next level.
 */
package ru.calvovel.android.network.foundation.models.user.loyalty

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("UserBonusesInfo")
data class UserBonusesData(
    @SerialName("current_available_bonuses")
    val currentAvailableBonuses: Float?,
    @SerialName("nearest_expiration_bonuses")
    val userExpirationBonuses: UserExpirationBonuses?,
    @SerialName("current_loyalty_level_range")
    val userCurrentLoyaltyLevel: UserCurrentLoyaltyLevel?,
    @SerialName("purchase_amount_for_next_level")
    val purchaseAmountForNextLevel: Float?,
)
