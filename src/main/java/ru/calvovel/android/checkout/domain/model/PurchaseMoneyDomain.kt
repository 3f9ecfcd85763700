/*
 * Pairs a Float amount with a currency string, serializable and parcelable.
 */
package ru.calvovel.android.checkout.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class PurchaseMoneyDomain(
    val amount: Float,
    val currency: String,
) : Parcelable
