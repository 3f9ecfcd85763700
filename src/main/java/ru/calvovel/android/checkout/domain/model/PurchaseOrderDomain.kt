/*
 * Holds one purchase order as an immutable value that kotlinx.serialization can encode and Android
 * can pass between components as a Parcelable.
 */
package ru.calvovel.android.checkout.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Both annotations require every nested domain type to be serializable and parcelable too, and
 * timestamps stay raw strings rather than parsed dates.
 */
@Serializable
@Parcelize
data class PurchaseOrderDomain(
    val id: Int,
    val userId: Int?,
    val purchaseTraceId: String,
    val status: PurchaseOrderStatusDomain,
    val cameFromSource: String?,
    val purchaseOperationType: String,
    val currency: String,
    val createdAt: String,
    val reservedAt: String?,
    val expiredAt: String?,
    val discount: PurchaseDiscountDomain?,
    val calculation: PurchaseCalculationDomain,
    val payment: PurchasePaymentDomain?,
    val issuance: PurchaseIssuanceDomain?,
) : Parcelable
