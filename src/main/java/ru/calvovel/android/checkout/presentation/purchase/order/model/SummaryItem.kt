/*
 * Gathers everything needed to show the purchase summary in one adapter item: the checkout sum,
 * book count, payment item, in-app info, loyalty bonus choice and state, and an optional purchase
 * order. The product and user payment info are read through from the checkout sum rather than held
 * separately.
 */
package ru.calvovel.android.checkout.presentation.purchase.order.model

import ru.calvovel.android.checkout.core.models.CheckoutSum
import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.checkout.domain.usecases.user.UserPaymentInfo
import ru.calvovel.android.checkout.presentation.purchase.order.LoyaltyProgramState
import ru.calvovel.android.checkout.presentation.purchase.order.PaymentItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain

/**
 * An item which sums up all information about this purchase (book, total price, payment item, etc.)
 */
data class SummaryItem(
    val checkoutSum: CheckoutSum.Product,
    val bookCount: Int,
    val paymentItem: PaymentItem,
    val inappInfo: InappInfo,
    val isSpendLoyaltyProgramBonuses: Boolean?,
    val loyaltyProgramState: LoyaltyProgramState,
    val purchaseOrder: PurchaseOrderDomain?
) : DelegateAdapterItem {
    /**
     * Every SummaryItem has this same fixed id, so any two are treated as one row and told apart
     * only by content.
     */
    override fun id() = 873408620L

    /**
     * Content is the data class itself, so equality covers all seven constructor fields.
     */
    override fun content(): Any = this

    /**
     * Body properties with getters are computed on each access and are not part of the data class
     * equality.
     */
    val product: CheckoutItem.Product
        get() = checkoutSum.checkoutItem

    val userPaymentInfo: UserPaymentInfo
        get() = checkoutSum.userPaymentInfo
}
