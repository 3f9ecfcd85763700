/*
 * Holds a user's bonus figures as a Parcelable, and all of them are nullable.
 */
package ru.calvovel.android.dravazo.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserBonusesInfoDomain(
    val canEarnedBonusesAmount: Float?,
    val canSpendBonusesAmount: Float?,
    val canEarnedBonusesAmountIfJoinToLoyalty: Float?
) : Parcelable {

    /**
     * Subtracts spendable bonuses, treating null as zero, and never returns less than 1. For
     * example, 500 minus 120 gives 380, while 100 minus 150 gives 1.
     */
    fun calcPriceWithLoyaltyBonuses(price: Float): Float =
        (price - (canSpendBonusesAmount ?: 0f)).let {
            if (it <= 1f) 1f else it
        }
}
