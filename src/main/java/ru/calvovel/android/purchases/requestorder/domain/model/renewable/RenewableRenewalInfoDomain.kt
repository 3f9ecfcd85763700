/*
 * Holds the renewal price and the renewal moment of a renewable purchase, kotlinx-serializable and
 * parcelable for Android bundles.
 */
package ru.calvovel.android.purchases.requestorder.domain.model.renewable

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseMoneyDomain

@Serializable
@Parcelize
data class RenewableRenewalInfoDomain(
    val price: PurchaseMoneyDomain,
    val renewalAt: String,
) : Parcelable
