/*
 * Holds the phone number, the seconds until the next code, and a payment id that may be null; it
 * can be serialized or parcelled.
 */
package ru.calvovel.android.purchases.requestorder.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class PurchasePaymentOtpDomain(
    val publicPaymentId: String?,
    val secondsUntilNextCode: Int,
    val phoneNumber: String,
) : Parcelable
