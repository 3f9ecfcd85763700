/*
 * Serializable record of an order awaiting payment, with an optional payment expiry and a request
 * counter.
 */
package ru.calvovel.android.purchases.pendingorders.domain.model

import kotlinx.serialization.Serializable
import ru.calvovel.android.core.models.purchase.PurchaseItemType

/**
 * When decoding, a missing purchaseItemType field falls back to BOOK.
 */
@Serializable
data class PendingOrderDomain(
    val orderId: Int,
    val paymentExpiredAt: String?,
    val purchaseItemType: PurchaseItemType = PurchaseItemType.BOOK,
    val requestCounter: Int,
    val createdAt: Long,
)
