/*
 * Turns a checkout's order, item and loyalty data into the price and revenue strings used for
 * purchase analytics. Both properties are recomputed from purchaseOrder's fund allocation on every
 * read, and nothing is cached.
 */
package ru.calvovel.android.purchases.analytics

import ru.calvovel.android.core.models.purchase.PaymentMethodDomain
import ru.calvovel.android.core.models.purchase.PurchaseItemDomain
import ru.calvovel.android.purchases.common.domain.model.CheckoutLoyalty
import ru.calvovel.android.purchases.common.domain.model.UserPaymentInfo
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchasePositionDomain
import java.util.Locale

data class PurchaseAppsFlyerEventContext (
    val purchaseTraceId: String,
    val purchaseItem: PurchaseItemDomain,
    val userPaymentInfo: UserPaymentInfo,
    val purchaseOrder: PurchaseOrderDomain,
    val checkoutLoyalty: CheckoutLoyalty?,
    val paymentMethod: PaymentMethodDomain?
) {

    internal val priceParam: String
        get() {
            val isPpdOffer = purchaseItem is PurchaseItemDomain.Product.OneTime.BriviTo
            val price = purchaseOrder
            return if (isPpdOffer) {
                val renewablePosition = price.calculation.positions.filterIsInstance<PurchasePositionDomain.Renewable>().firstOrNull()
                val renewablePrice = (renewablePosition?.originalPrice?.amount) ?: 0.0f
                // For a BriviTo one-time item, the first renewable position's original price is
                // taken off the total original price; for example, 12.50 minus 9.99 gives "2.51",
                // and with no renewable position nothing is subtracted.
                val ppdPrice = price.calculation.fundAllocation.originalPrice.amount - renewablePrice
                String.format(Locale.US, "%.2f", ppdPrice)
            } else {
                // Other items use Float.toString, so the decimals are not fixed, for example
                // "10.0".
                price.calculation.fundAllocation.originalPrice.amount.toString()
            }
        }

    internal val revenueParam: String
        get() {
            val totalPrice = purchaseOrder.calculation.fundAllocation.totalPrice.amount
            // Bonus spend counts as 0 when there is no loyalty or no bonus params, and Locale.US
            // keeps the decimal separator a dot.
            val bonusAmount = checkoutLoyalty?.getBonusesParams()?.bonusSpendAmount ?: 0.0f
            val priceWithDiscount = totalPrice - bonusAmount
            return String.format(Locale.US, "%.2f", priceWithDiscount)
        }
}
