/*
 * Describes a purchase's issuance outcome in a form that can be serialized and passed through a
 * Parcel.
 */
package ru.calvovel.android.checkout.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseIssuanceStatusDomain

/**
 * The issue time and the error are both nullable.
 */
@Serializable
@Parcelize
data class PurchaseIssuanceDomain(
    val status: PurchaseIssuanceStatusDomain,
    val issuedAt: String?,
    val issuanceError: PurchasePaymentErrorDomain?,
) : Parcelable
