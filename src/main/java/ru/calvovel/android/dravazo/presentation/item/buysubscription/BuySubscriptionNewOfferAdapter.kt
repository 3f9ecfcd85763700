/*
 * Delegate for the list that builds and binds rows of the new-subscription offer layout.
 * createViewHolder inflates the binding and hands the click callback to each new holder.
 * bindViewHolder passes the item to the holder's bind, which sets every view of the row.
 */
package ru.calvovel.android.dravazo.presentation.item.buysubscription

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.calvovel.android.dravazo.databinding.ListItemBuySubscriptionNewDravaZoBinding
import ru.calvovel.android.dravazo.presentation.item.dravazo.BuySubscriptionNewAdapterItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class BuySubscriptionNewOfferAdapter(
    private val onItemClick: (BuySubscriptionNewAdapterItem) -> Unit
) : DelegateAdapter<BuySubscriptionNewAdapterItem, BuySubscriptionNewOfferViewHolder>(
    BuySubscriptionNewAdapterItem::class.java
) {
    override fun bindViewHolder(
        model: BuySubscriptionNewAdapterItem,
        viewHolder: BuySubscriptionNewOfferViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are ignored, so every bind, partial or not, redraws the whole row.
        viewHolder.bind(model)
    }

    override fun createViewHolder(parent: ViewGroup): BuySubscriptionNewOfferViewHolder {
        // attachToRoot is false because RecyclerView adds the inflated row to the parent itself.
        return BuySubscriptionNewOfferViewHolder(
            ListItemBuySubscriptionNewDravaZoBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onItemClick
        )
    }
}
