/*
 * Picks the bonus amount checkout should spend, or null.
 */
@file:JvmName("CheckoutLoyaltyKt")

package ru.calvovel.android.checkout.core.models

internal fun CheckoutLoyalty.loyaltyBonusAmountOrNull(): Float? {
    // Missing data or amount returns null before isSpendBonuses is read; 150 available with
    // spending on gives 150, with spending off gives null.
    val bonusesAmount = loyaltyProgramData?.availableAmountBonusesForCurrentSet ?: return null
    return if (isSpendBonuses) bonusesAmount else null
}
