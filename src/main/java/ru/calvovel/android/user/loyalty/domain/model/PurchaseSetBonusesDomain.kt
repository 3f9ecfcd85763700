/*
 * Immutable value pairing a float bonus amount with two spend-bonus records.
 */
package ru.calvovel.android.user.loyalty.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Both annotations require each property type to support serialization and parcelling.
 */
@Serializable
@Parcelize
data class PurchaseSetBonusesDomain(
	val availableAmountBonusesForCurrentSet: Float,
	val spendBonusesOn: PurchaseSetBonusesSpendBonusesDomain,
	val spendBonusesOff: PurchaseSetBonusesSpendBonusesDomain
) : Parcelable
