/*
 * Pairs a purchase set's current price with the bonus amount it earns, which may be absent.
 */
package ru.calvovel.android.user.loyalty.domain.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Marked both serializable and parcelable, so it can be serialized and passed in Android bundles.
 */
@Serializable
@Parcelize
data class PurchaseSetBonusesSpendBonusesDomain(
    val currentSetPrice: PurchaseSetBonusesSetPriceDomain,
    val earnedBonusesAmount: Float?,
) : Parcelable
