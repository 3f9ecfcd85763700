/*
 * Carries the purchase summary built from a purchase item and a purchase order that is always
 * present.
 */
package ru.calvovel.android.checkout.presentation.purchase.order.model

import ru.calvovel.android.checkout.domain.model.PurchaseItemDomain
import ru.calvovel.android.checkout.presentation.purchase.order.LoyaltyProgramState
import ru.calvovel.android.checkout.presentation.purchase.order.PaymentItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain

data class SummaryItemV2(
    val purchaseItem: PurchaseItemDomain.Product,
    val purchaseOrder: PurchaseOrderDomain,
    val paymentItem: PaymentItem,
    val inappInfo: InappInfo,
    val isSpendLoyaltyProgramBonuses: Boolean?,
    val loyaltyProgramState: LoyaltyProgramState,
) : DelegateAdapterItem {
    /**
     * This fixed id differs from SummaryItem's, so an old and a new summary item are never taken
     * for the same row.
     */
    override fun id() = 1827063816L

    /**
     * Equality covers all six constructor fields.
     */
    override fun content(): Any = this
}
