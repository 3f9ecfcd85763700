/*
 * Bundles a product checkout sum, book count, chosen payment item, in-app info, loyalty state, an
 * optional bonus-spending choice and an optional purchase order into one list item. The item has a
 * fixed id and uses itself as its content.
 */
package ru.calvovel.android.checkout.core.presentation.purchase.order.model

import ru.calvovel.android.checkout.core.domain.model.CheckoutItem
import ru.calvovel.android.checkout.core.domain.model.CheckoutSum
import ru.calvovel.android.checkout.core.presentation.purchase.order.PaymentItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.purchases.common.domain.model.LoyaltyProgramState
import ru.calvovel.android.purchases.common.domain.model.UserPaymentInfo
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain

data class SummaryItem(
    val checkoutSum: CheckoutSum.Product,
    val bookCount: Int,
    val paymentItem: PaymentItem,
    val inappInfo: InappInfo,
    val isSpendLoyaltyProgramBonuses: Boolean?,
    val loyaltyProgramState: LoyaltyProgramState,
    val purchaseOrder: PurchaseOrderDomain?,
) : DelegateAdapterItem {

    /**
     * Read from checkoutSum on every access rather than stored, so it always matches the wrapped
     * sum.
     */
    val product: CheckoutItem.Product
        get() = checkoutSum.checkoutItem
    val userPaymentInfo: UserPaymentInfo
        get() = checkoutSum.userPaymentInfo

    override fun id(): Long = -1994298725L

    override fun content(): Any = this
}
