/*
 * Singleton list item for the belverex entry, with a fixed id and itself as content.
 */
package ru.calvovel.android.checkout.presentation.adapter

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

data object PaymentLitresBelverexItem : DelegateAdapterItem {
    override fun id(): Long = LITRES_BELVEREX_ITEM_ID

    override fun content(): Any = this
}
