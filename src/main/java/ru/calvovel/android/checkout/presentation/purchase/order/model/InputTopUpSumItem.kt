/*
 * Builds the list row where the user enters a top-up amount, holding a validatable sum, the
 * currency symbol and preset amount choices. Each factory starts the sum at Valid(0f).
 * createForCurrency picks hard-coded presets by currency code, while createForPurchaseOrder takes
 * them from the order's PutMoney suggestions. When the adapter compares two rows, payload reports
 * which of the three fields differ.
 */
package ru.calvovel.android.checkout.presentation.purchase.order.model

import java.util.Currency
import ru.calvovel.android.checkout.presentation.model.Validatable
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.currency.LTCurrencyManager
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchasePositionDomain

data class InputTopUpSumItem(
    val sum: Validatable<Float, Unit>,
    val symbol: String,
    val variants: List<SumVariantItem>
) : DelegateAdapterItem {
    /**
     * The id is constant, so every instance has the same identity, and differences between two
     * instances are described only through payload.
     */
    override fun id(): Long = -435701173L
    override fun content(): Any  = this


    /**
     * Each flag means its field differs between two rows. all() sets every flag.
     */
    data class Payload(
        val sum: Boolean,
        val currency: Boolean,
        val variants: Boolean
    ) : DelegateAdapterItem.Payloadable {
        companion object {
            fun all(): Payload = Payload(
                sum = true,
                currency = true,
                variants = true
            )
        }
    }

    /**
     * For example, if only the sum goes from Valid(0f) to Valid(5f), the result is Payload(sum =
     * true, currency = false, variants = false). Any other type of item gives None.
     */
    override fun payload(other: Any): DelegateAdapterItem.Payloadable {
        return if(other is InputTopUpSumItem) {
            Payload(
                sum = this.sum != other.sum,
                currency = this.symbol != other.symbol,
                variants = this.variants != other.variants
            )
        } else {
            DelegateAdapterItem.Payloadable.None
        }
    }

    companion object {

        fun createForCurrency(currency: Currency): InputTopUpSumItem {
            // Presets are chosen by ISO code: EUR and USD get 5 to 20, PLN 25 to 75, and RUB 100
            // to 1000. Any other code gives no variants at all.
            val variants = when (currency.currencyCode) {
                "EUR" -> listOf(
                    SumVariantItem(5f, currency),
                    SumVariantItem(10f, currency),
                    SumVariantItem(15f, currency),
                    SumVariantItem(20f, currency)
                )

                "USD" -> listOf(
                    SumVariantItem(5f, currency),
                    SumVariantItem(10f, currency),
                    SumVariantItem(15f, currency),
                    SumVariantItem(20f, currency)
                )

                "PLN" -> listOf(
                    SumVariantItem(25f, currency),
                    SumVariantItem(40f, currency),
                    SumVariantItem(50f, currency),
                    SumVariantItem(75f, currency)
                )

                "RUB" -> listOf(
                    SumVariantItem(100f, currency),
                    SumVariantItem(200f, currency),
                    SumVariantItem(500f, currency),
                    SumVariantItem(1000f, currency)
                )

                else -> emptyList()
            }
            // Currency.symbol depends on the default locale, so the same currency can show a
            // different symbol on different devices.
            return InputTopUpSumItem(
                sum = Validatable.Valid(0f),
                symbol = currency.symbol,
                variants = variants
            )
        }

        /**
         * Suggestions from all PutMoney positions are flattened in order, so an order with no such
         * positions gives an empty variants list.
         */
        fun createForPurchaseOrder(purchaseOrder: PurchaseOrderDomain): InputTopUpSumItem {
            return InputTopUpSumItem(
                sum = Validatable.Valid(0f),
                symbol = purchaseOrder.currency.toCurrency().symbol,
                variants = purchaseOrder.calculation.positions
                    .filterIsInstance<PurchasePositionDomain.PutMoney>()
                    .flatMap { it.suggestions }
                    .map {
                        // Each variant keeps its own suggestion's currency. Codes other than EUR,
                        // PLN and USD fall back to DEFAULT_CURRENCY through toCurrency.
                        SumVariantItem(it.amount, it.currency.toCurrency())
                    }
            )
        }
    }
}

// Maps a currency code to a known currency, falling back to the default one.
private fun String.toCurrency(): Currency = when (this) {
    "EUR" -> LTCurrencyManager.EURO_CURRENCY
    "PLN" -> LTCurrencyManager.POLAND_CURRENCY
    "USD" -> LTCurrencyManager.USD_CURRENCY
    else -> LTCurrencyManager.DEFAULT_CURRENCY
}
