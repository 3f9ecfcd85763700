package ru.calvovel.android.purchases.common.domain.model

/**
 * Bonuses count only when spending is switched on; otherwise null, even if an available amount
 * exists.
 */
fun CheckoutLoyalty.loyaltyBonusAmountOrNull(): Float? {
    return if (isSpendBonuses) {
        loyaltyProgramData?.availableAmountBonusesForCurrentSet
    } else {
        null
    }
}

fun CheckoutLoyalty.loyaltyBonusEarnedOrNull(): Float? {
    // Null unless spending is on and an earned amount is present.
    return if (loyaltyProgramData?.spendBonusesOn?.earnedBonusesAmount != null && isSpendBonuses) {
        loyaltyProgramData?.spendBonusesOn?.earnedBonusesAmount
    } else {
        null
    }
}
