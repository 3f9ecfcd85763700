/*
 * Models the top-up amount input row: the entered sum with its validation state, the currency
 * symbol and a list of preset amount variants. Two factories build it: one from a Currency using
 * fixed presets per code, and one from a purchase order's PutMoney suggestions. Both start with a
 * valid zero sum. payload compares two items field by field, so only the changed parts need to be
 * rebound.
 */
package ru.calvovel.android.checkout.core.presentation.purchase.order.model

import java.util.Currency

import ru.calvovel.android.checkout.core.presentation.model.Validatable
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchasePositionDomain

data class InputTopUpSumItem(
    val sum: Validatable<Float, Unit>,
    val symbol: String,
    val variants: List<SumVariantItem>,
) : DelegateAdapterItem {

    companion object {
        /**
         * Presets depend only on the currency code. EUR and USD share one set, and RUB and PLN
         * each have their own. Any other code gives an empty list, but the symbol still comes from
         * the currency.
         */
        fun createForCurrency(currency: Currency): InputTopUpSumItem {
            return InputTopUpSumItem(
                sum = Validatable.Valid(0f),
                symbol = currency.symbol,
                variants = when (currency.currencyCode) {
                    "EUR", "USD" -> listOf(
                        SumVariantItem(5f, currency),
                        SumVariantItem(10f, currency),
                        SumVariantItem(15f, currency),
                        SumVariantItem(20f, currency),
                    )
                    "RUB" -> listOf(
                        SumVariantItem(100f, currency),
                        SumVariantItem(200f, currency),
                        SumVariantItem(500f, currency),
                        SumVariantItem(1000f, currency),
                    )
                    "PLN" -> listOf(
                        SumVariantItem(25f, currency),
                        SumVariantItem(40f, currency),
                        SumVariantItem(50f, currency),
                        SumVariantItem(75f, currency),
                    )
                    else -> emptyList()
                }
            )
        }
        /**
         * Variants are gathered, in order, from every PutMoney position in the order's
         * calculation, and an order without such positions gives none. Codes go through
         * toCurrency, so an unmatched code falls back to the default currency.
         */
        fun createForPurchaseOrder(purchaseOrder: PurchaseOrderDomain): InputTopUpSumItem {
            return InputTopUpSumItem(
                sum = Validatable.Valid(0f),
                symbol = purchaseOrder.currency.toCurrency().symbol,
                purchaseOrder.calculation.positions.filterIsInstance<PurchasePositionDomain.PutMoney>()
                    .flatMap(PurchasePositionDomain.PutMoney::suggestions)
                    .map { SumVariantItem(it.amount, it.currency.toCurrency()) },
            )
        }
    }

    /**
     * Each flag is true where that field differs. For example, a changed symbol with equal sum and
     * variants gives Payload(false, true, false). Anything that is not an InputTopUpSumItem gives
     * None.
     */
    override fun payload(other: Any): DelegateAdapterItem.Payloadable {
        return if (other is InputTopUpSumItem) Payload(
            sum = sum != other.sum,
            currency = symbol != other.symbol,
            variants = variants != other.variants,
        ) else DelegateAdapterItem.Payloadable.None
    }

    /**
     * The id is constant, so any two instances are treated as the same row.
     */
    override fun id(): Long = -1222288070L
    override fun content(): Any = this

    data class Payload(
        val sum: Boolean,
        val currency: Boolean,
        val variants: Boolean,
    ) : DelegateAdapterItem.Payloadable {
        companion object {
            /**
             * Builds a payload with all three flags set.
             */
            fun all() = Payload(true, true, true)
        }
    }
}
