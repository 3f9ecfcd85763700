/*
 * Server reply for a URL payment, holding an order id and a URL, both serializable and parcelable.
 */
package ru.calvovel.android.checkout.parts.payments.url.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class UrlPaymentResponse(
    val orderId: String, val url: String
) : Parcelable
