/*
 * Holds one order's purchase state; it can be stored as an Android Parcelable or serialized with
 * kotlinx.serialization.
 */
package ru.calvovel.android.checkout.core.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class PurchaseProcessState(
    val orderId: Int,
    val paymentUiUrl: String?,
    val paymentDeeplink: String?,
    val isNewPurchaseProcess: Boolean,
) : Parcelable
