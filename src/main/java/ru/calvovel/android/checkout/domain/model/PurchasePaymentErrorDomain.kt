/*
 * Carries a payment error's numeric code and description, both Parcelable and serializable with
 * kotlinx.serialization.
 */
package ru.calvovel.android.checkout.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class PurchasePaymentErrorDomain(
    val code: Int,
    val description: String,
) : Parcelable
