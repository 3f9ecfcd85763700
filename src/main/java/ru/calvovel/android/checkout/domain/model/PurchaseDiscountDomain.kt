/*
 * Holds a purchase discount as a percentage together with the money amount it saves.
 */
package ru.calvovel.android.checkout.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class PurchaseDiscountDomain(
    val discountPercentage: Float,
    val profitMoney: PurchaseMoneyDomain,
) : Parcelable
