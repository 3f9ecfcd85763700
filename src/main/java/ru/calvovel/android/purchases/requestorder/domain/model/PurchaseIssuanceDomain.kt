/*
 * Records an order's issuance status, along with an issue time kept as raw text and an issuance
 * error, both of which may be null.
 */
package ru.calvovel.android.purchases.requestorder.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class PurchaseIssuanceDomain(
    val status: PurchaseIssuanceStatusDomain,
    val issuedAt: String?,
    val issuanceError: PurchasePaymentErrorDomain?,
) : Parcelable
