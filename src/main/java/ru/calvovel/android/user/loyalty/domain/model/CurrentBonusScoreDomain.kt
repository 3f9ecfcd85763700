/*
 * Holds bonus balance, expiring bonuses and loyalty-level progress, every field nullable, passable
 * through Android bundles or kotlinx.serialization.
 */
package ru.calvovel.android.user.loyalty.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class CurrentBonusScoreDomain(
    val availableBonuses: Int?,
    val expirationBonuses: Int?,
    val expiredAt: Long?,
    val currentSumStartLoyalty: Int?,
    val nextSumThresholdLoyalty: Int?,
    val purchaseAmountForNextLevel: Float?,
) : Parcelable
