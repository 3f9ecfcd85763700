package ru.calvovel.android.core.models.domain.dravazo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class UserBonusesInfoDomain(
    val canEarnedBonusesAmount: Float?,
    val canSpendBonusesAmount: Float?,
    val canEarnedBonusesAmountIfJoinToLoyalty: Float?
) : Parcelable {

    /**
     * Calculate price with loyalty bonuses writeoff
     *
     * @param price - base price
     * @return price less can spend bonuses
     */
    fun calcPriceWithLoyaltyBonuses(price: Float): Float {
        // A null spendable amount counts as zero, so the price passes through unchanged.
        val value = price - (canSpendBonusesAmount ?: 0.0f)
        // Result never goes below 1.0: price 100 with 30 spendable bonuses gives 70, while price
        // 20 with 30 bonuses gives 1.0, not -10.
        return if (value <= 1) return 1.0f else value
    }
}
