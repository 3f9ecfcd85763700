/*
 * Holds one purchase payment's status, timestamps, links and optional error as an immutable value
 * that kotlinx.serialization can encode and Android can pass between components as a Parcelable.
 */
package ru.calvovel.android.checkout.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.purchases.requestorder.domain.model.PurchasePaymentStatusDomain

/**
 * Both annotations require every property type, including the nested status, links and error
 * types, to be serializable and parcelable.
 */
@Serializable
@Parcelize
data class PurchasePaymentDomain(
    val status: PurchasePaymentStatusDomain,
    val paymentSystemId: Int,
    val createdAt: String,
    val expiredAt: String?,
    val completedAt: String?,
    val deactivatedAt: String?,
    val paymentSystemCurrency: String,
    val paymentLinks: PurchasePaymentLinksDomain,
    val paymentError: PurchasePaymentErrorDomain?,
    val savedPaymentMethodId: Int?,
    val receiptEmail: String?
) : Parcelable
