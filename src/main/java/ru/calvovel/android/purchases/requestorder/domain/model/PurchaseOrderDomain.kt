package ru.calvovel.android.purchases.requestorder.domain.model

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
