/*
 * Groups four nullable payment links (a UI URL, a deeplink, and success and fail redirect URLs),
 * all Parcelable and serializable.
 */
package ru.calvovel.android.checkout.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class PurchasePaymentLinksDomain(
    val paymentUiUrl: String?,
    val paymentDeeplink: String?,
    val successRedirectUrl: String?,
    val failRedirectUrl: String?,
) : Parcelable
