package ru.calvovel.android.purchases.requestorder.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.requestorder.domain.model.RetailOrderDomain

/**
 * Keeps list size and order; positions that are not ArtForPurchase become null entries.
 */
fun List<PurchasePositionDomain>.asArtForPurchase(): List<PurchasePositionDomain.ArtForPurchase?> {
    return map { it as? PurchasePositionDomain.ArtForPurchase }
}

/**
 * Amount of the first suggestion of the first top-up position, or 0 if there is none.
 */
fun PurchaseOrderDomain.getTopUpDefaultSum(): Float {
    // Yields 0 when there is no PutMoney position or its suggestions are null or empty.
    return calculation.positions
        .filterIsInstance<PurchasePositionDomain.PutMoney>()
        .firstOrNull()?.suggestions?.firstOrNull()?.amount ?: 0F
}

/**
 * True when nothing has to be paid on top of the balance and no position is renewable.
 */
fun PurchaseOrderDomain.isFullyPaidFromBalance(): Boolean {
    // Exact comparison against 0F; any renewable position forces a payment flow even at zero
    // amount.
    return calculation.fundAllocation.paymentMoney.amount == 0F &&
            calculation.positions.filterIsInstance<PurchasePositionDomain.Renewable>().isEmpty()
}

@Serializable
@Parcelize
data class PurchaseOrderDomain(
    val id: Int,
    val purchaseTraceId: String,
    val status: PurchaseOrderStatusDomain,
    val cameFromSource: String?,
    val purchaseOperationType: String,
    val offerType: String,
    val currency: String,
    val createdAt: String,
    val reservedAt: String?,
    val expiredAt: String?,
    val discount: PurchaseDiscountDomain?,
    val calculation: PurchaseCalculationDomain,
    val payment: PurchasePaymentDomain?,
    val issuance: PurchaseIssuanceDomain?,
    val inAppPurchase: InAppPurchaseDomain?,
    val retailOrder: RetailOrderDomain? = null,
): Parcelable
