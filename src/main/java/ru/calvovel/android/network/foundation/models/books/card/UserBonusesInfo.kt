/*
 * Carries bonus amounts a user can earn or spend, read from snake_case JSON keys.
 */
package ru.calvovel.android.network.foundation.models.books.card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the third field has a default, so under default Json settings the other two keys must be
 * present, even if their values are null.
 */
@Serializable
data class UserBonusesInfo(
    @SerialName("can_earned_bonuses_amount")
    val canEarnedBonusesAmount: Float?,
    @SerialName("can_spend_bonuses_amount")
    val canSpendBonusesAmount: Float?,
    @SerialName("can_earned_bonuses_amount_after_sign_up_loyalty")
    val canEarnedBonusesAmountIfJoinToLoyalty: Float? = null
)
