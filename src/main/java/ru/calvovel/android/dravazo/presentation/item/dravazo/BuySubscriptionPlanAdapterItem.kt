/*
 * Pairs a subscription plan model with a selection flag as a list item keyed by the model's type.
 */
package ru.calvovel.android.dravazo.presentation.item.dravazo

import ru.calvovel.android.dravazo.presentation.item.buysubscription.BuySubscriptionPlanAdapterItemModel

public data class BuySubscriptionPlanAdapterItem(
    val buySubscriptionPlanAdapterItemModel: BuySubscriptionPlanAdapterItemModel,
    override val isSelected: Boolean,
) : DravaZoItem {

    /**
     * The id ignores isSelected, so toggling selection leaves it unchanged.
     */
    override fun id(): Long =
        buySubscriptionPlanAdapterItemModel.secondaryDravaZoDomain.type.hashCode().toLong()

    override fun content(): Any = this
}
