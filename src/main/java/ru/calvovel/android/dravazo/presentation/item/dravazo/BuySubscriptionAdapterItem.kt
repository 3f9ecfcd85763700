/*
 * Wraps a subscription-purchase model as a DravaZo list item with a selection flag and returns
 * itself as its content.
 */
package ru.calvovel.android.dravazo.presentation.item.dravazo

import ru.calvovel.android.dravazo.presentation.item.buysubscription.BuySubscriptionAdapterItemModel

data class BuySubscriptionAdapterItem(
    val buySubscriptionAdapterItemModel: BuySubscriptionAdapterItemModel,
    private val isSelected: Boolean,
) : DravaZoItem {
	
	/**
	 * The id comes from the hash of the entry's type, so two items with equal types get the same
	 * id.
	 */
	override fun id() = buySubscriptionAdapterItemModel.secondaryDravaZoDomain.type.hashCode().toLong()

    override fun isSelected(): Boolean = isSelected
	
	override fun content(): Any = this
}
