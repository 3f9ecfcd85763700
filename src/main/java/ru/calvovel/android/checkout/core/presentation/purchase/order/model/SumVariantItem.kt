/*
 * Represents a selectable amount in a currency as a list item. Its id is derived from the amount,
 * and a Payload of flags reports which fields differ from another item.
 */
package ru.calvovel.android.checkout.core.presentation.purchase.order.model

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import java.util.Currency

data class SumVariantItem(
    val sum: Float,
    val currency: Currency,
    val checked: Boolean = false,
) : DelegateAdapterItem {

    /**
     * Equal sums give equal ids whatever the currency or checked state, so 100.0 in two currencies
     * share one id.
     */
    override fun id(): Long = sum.hashCode().toLong()

    override fun payload(other: Any): DelegateAdapterItem.Payloadable {
        if (other is SumVariantItem) {
            // A flag is true when that field differs, and currencies are compared by their codes.
            return Payload(
                sum = sum != other.sum,
                currency = currency.currencyCode != other.currency.currencyCode,
                checked = checked != other.checked
            )
        }

        // Any other type yields None instead of a field-level diff.
        return DelegateAdapterItem.Payloadable.None
    }

    override fun content(): Any = this

    data class Payload(
        val sum: Boolean,
        val currency: Boolean,
        val checked: Boolean
    ) : DelegateAdapterItem.Payloadable {
        companion object {
            /**
             * Marks every field as changed.
             */
            fun all() = Payload(true, true, true)
        }
    }
}
