/*
 * Delegate for the list that builds and binds rows of the subscription-plan offer layout.
 * createViewHolder inflates the row and passes the click callback to each holder. bindViewHolder
 * hands the item to the holder's bind, which fills every view of the row.
 */
package ru.calvovel.android.dravazo.presentation.item.buysubscription

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.calvovel.android.dravazo.databinding.ListItemBuySubscriptionPlanDravaZoBinding
import ru.calvovel.android.dravazo.presentation.item.dravazo.BuySubscriptionPlanAdapterItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class BuySubscriptionOfferAdapter(
    private val onItemClick: (BuySubscriptionPlanAdapterItem) -> Unit
) : DelegateAdapter<BuySubscriptionPlanAdapterItem, BuySubscriptionOfferViewHolder>(BuySubscriptionPlanAdapterItem::class.java) {
    override fun bindViewHolder(
        model: BuySubscriptionPlanAdapterItem,
        viewHolder: BuySubscriptionOfferViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are not used, so each bind redraws the full row.
        viewHolder.bind(model)
    }

    override fun createViewHolder(parent: ViewGroup): BuySubscriptionOfferViewHolder {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        return BuySubscriptionOfferViewHolder(
            ListItemBuySubscriptionPlanDravaZoBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onItemClick
        )
    }
}
