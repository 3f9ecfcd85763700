/*
 * Holds a discount as a percentage together with the money saved, passable between Android
 * components and serializable.
 */
package ru.calvovel.android.purchases.requestorder.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class PurchaseDiscountDomain(
    val discountPercentage: Float,
    val profitMoney: PurchaseMoneyDomain
) : Parcelable
