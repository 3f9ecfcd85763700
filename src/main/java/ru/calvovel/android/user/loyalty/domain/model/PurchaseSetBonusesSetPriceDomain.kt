/*
 * Immutable float amount with a currency string, serializable by kotlinx and parcelable on
 * Android.
 */
package ru.calvovel.android.user.loyalty.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class PurchaseSetBonusesSetPriceDomain(
	val amount: Float,
	val currency: String
) : Parcelable
