/*
 * Holds one purchase payment's state as an immutable value that kotlinx.serialization can encode
 * and Android can pass as a Parcelable, with all timestamps kept as raw strings.
 */
package ru.calvovel.android.purchases.requestorder.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Nullable fields such as expiredAt, paymentError or otp hold null when absent, while status,
 * createdAt, currency and links must always be present.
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
    val receiptEmail: String?,
    val otp: PurchasePaymentOtpDomain?
) : Parcelable
