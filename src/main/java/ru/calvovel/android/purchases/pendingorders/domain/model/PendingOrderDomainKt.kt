/*
 * Converts a purchase order into a pending order record, starting its request counter at zero and
 * stamping creation with the current epoch milliseconds.
 */
@file:JvmName("PendingOrderDomainKt")

package ru.calvovel.android.purchases.pendingorders.domain.model

import ru.calvovel.android.core.models.purchase.PurchaseItemType
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain

fun PurchaseOrderDomain.toPendingOrder(purchaseItemType: PurchaseItemType): PendingOrderDomain{
    // paymentExpiredAt stays null when the order carries no payment.
    return PendingOrderDomain(
        orderId = id,
        paymentExpiredAt = payment?.expiredAt,
        purchaseItemType = purchaseItemType,
        requestCounter = 0,
        createdAt = System.currentTimeMillis(),
    )
}
