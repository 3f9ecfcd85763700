package ru.calvovel.android.subscription.ui.model

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

/**
 * Sale row of the subscription screen; the row's layout is static, saleValue only tells rows apart.
 */
data class LitresSubscriptionSaleItem(val saleValue: SaleValue) : DelegateAdapterItem {

    override fun id(): Long = saleValue.ordinal.toLong()

    override fun content(): Any = saleValue

    enum class SaleValue {
        NONE,
    }
}
