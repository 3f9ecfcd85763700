/*
 * Holds a payment's links, each of which may be null: the payment UI URL, a deeplink, and the
 * success and fail redirect URLs.
 */
package ru.calvovel.android.purchases.requestorder.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class PurchasePaymentLinksDomain(
    val paymentUiUrl: String?,
    val paymentDeeplink: String?,
    val successRedirectUrl: String?,
    val failRedirectUrl: String?,
) : Parcelable
