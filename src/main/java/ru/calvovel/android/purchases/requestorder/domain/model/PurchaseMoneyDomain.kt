/*
 * Pairs a Float amount with its currency as text, so it can be parceled between Android components
 * and serialized.
 */
package ru.calvovel.android.purchases.requestorder.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class PurchaseMoneyDomain constructor(
    val amount: Float,
    val currency: String,
) : Parcelable
