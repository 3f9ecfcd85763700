/*
 * Carries a payment error's numeric code and description; it is kotlinx-serializable and
 * Parcelable, so it can pass between Android components.
 */
package ru.calvovel.android.requestorder.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class PurchasePaymentErrorDomain(
    val code: Int,
    val description: String
) : Parcelable
