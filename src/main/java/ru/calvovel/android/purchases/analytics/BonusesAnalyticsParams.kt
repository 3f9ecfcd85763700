/*
 * Carries bonus amounts as Float values; only bonusAdd may be null.
 */
package ru.calvovel.android.purchases.analytics

data class BonusesAnalyticsParams(
    val bonusAvailableToSpend: Float,
    val bonusSpendAmount: Float,
    val bonusAdd: Float?
)
