/*
 * Pairs the min and max money bounds, marked both Parcelable and kotlinx-serializable.
 */
package ru.calvovel.android.purchases.requestorder.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class PutMoneyRestrictionsDomain(
    val min: PurchaseMoneyDomain,
    val max: PurchaseMoneyDomain,
): Parcelable
