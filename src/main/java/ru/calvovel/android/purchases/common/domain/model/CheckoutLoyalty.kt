/*
 * Holds the checkout's loyalty settings as a value that can be parcelled and serialized. Two
 * extensions read the bonuses to spend and the bonuses earned from it, and both return null unless
 * bonus spending is on.
 */
package ru.calvovel.android.purchases.common.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.user.loyalty.domain.model.PurchaseSetBonusesDomain

@Parcelize
@Serializable
data class CheckoutLoyalty (
    val isActive: Boolean,
    val isSpendBonuses: Boolean,
    val loyaltyProgramData: PurchaseSetBonusesDomain?,
    val loyaltyProgramState: LoyaltyProgramState,
): Parcelable

/**
 * Returns null when spending is off or loyaltyProgramData is missing.
 */
fun CheckoutLoyalty.loyaltyBonusAmountOrNull(): Float? {
    return if (isSpendBonuses) {
        loyaltyProgramData?.availableAmountBonusesForCurrentSet
    } else {
        null
    }
}

fun CheckoutLoyalty.loyaltyBonusEarnedOrNull(): Float? {
    // For example, an earned amount of 12f with isSpendBonuses false gives null, and with it true
    // gives 12f.
    return if (loyaltyProgramData?.spendBonusesOn?.earnedBonusesAmount != null && isSpendBonuses) {
        loyaltyProgramData?.spendBonusesOn?.earnedBonusesAmount
    } else {
        null
    }
}
