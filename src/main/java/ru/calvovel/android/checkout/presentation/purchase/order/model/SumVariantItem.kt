/*
 * Models one selectable sum option with its currency and checked state as an adapter item, and
 * computes which of those fields changed between two versions of the item.
 */
package ru.calvovel.android.checkout.presentation.purchase.order.model

import java.util.Currency

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

data class SumVariantItem(
    val sum: Float,
    val currency: Currency,
    val checked: Boolean = false,
) : DelegateAdapterItem {
    override fun id(): Long {
        // Derived from the float hash, so the id depends only on sum: variants of 100 in two
        // currencies share one id.
        return sum.hashCode().toLong()
    }

    override fun content(): Any {
        return this
    }

    /**
     * Flags each field that differs, with currency matched by its code; a checked flip alone gives
     * Payload(false, false, true).
     */
    override fun payload(other: Any): DelegateAdapterItem.Payloadable {
        return when {
            other is SumVariantItem -> SumVariantItem.Payload(
                sum = sum != other.sum,
                currency = currency.currencyCode != other.currency.currencyCode,
                checked = checked != other.checked
            )
            else -> DelegateAdapterItem.Payloadable.None
        }
    }

    /**
     * передаём конкретные поля для обновления
     * в зависимости от класса определяем какие поля из соответсвующих items нужно обновить
     */
    data class Payload(val sum: Boolean, val currency: Boolean, val checked: Boolean) :
        DelegateAdapterItem.Payloadable {

        companion object {
            /**
             * Marks every field as changed.
             */
            fun all() = Payload(true, true, true)
        }

    }

}
