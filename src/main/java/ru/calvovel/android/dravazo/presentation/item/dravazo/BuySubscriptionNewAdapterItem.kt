/*
 * Pairs a buy-subscription model with a selection flag as a list item keyed by the model's type.
 */
package ru.calvovel.android.dravazo.presentation.item.dravazo

import ru.calvovel.android.dravazo.presentation.item.buysubscription.BuySubscriptionNewAdapterItemModel

public data class BuySubscriptionNewAdapterItem(
    val buySubscriptionNewAdapterItemModel: BuySubscriptionNewAdapterItemModel,
    override val isSelected: Boolean,
) : DravaZoItem {

    /**
     * Equal types give equal ids, whatever isSelected holds.
     */
    override fun id(): Long =
        buySubscriptionNewAdapterItemModel.secondaryDravaZoDomain.type.hashCode().toLong()

    override fun content(): Any = this
}
