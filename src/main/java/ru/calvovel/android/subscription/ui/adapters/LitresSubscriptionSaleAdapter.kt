/*
 * Supplies the sale row by inflating its layout through view binding, without attaching it to the
 * parent. The bind step is empty, so the row shows only what the layout itself defines. No item
 * field changes it, and rebinding a recycled holder leaves it as it was.
 */
package ru.calvovel.android.subscription.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.subscription.databinding.SubscriptionListItemSaleBinding
import ru.calvovel.android.subscription.ui.model.LitresSubscriptionSaleItem

class LitresSubscriptionSaleAdapter :
    DelegateAdapter<LitresSubscriptionSaleItem, LitresSubscriptionSaleAdapter.LitresSubscriptionSaleViewHolder>(
        LitresSubscriptionSaleItem::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            SubscriptionListItemSaleBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        return LitresSubscriptionSaleViewHolder(binding)
    }

    override fun bindViewHolder(
        model: LitresSubscriptionSaleItem,
        viewHolder: LitresSubscriptionSaleViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
    }

    /**
     * The holder keeps no reference to the binding. Only its root view is handed to
     * RecyclerView.ViewHolder.
     */
    class LitresSubscriptionSaleViewHolder(binding: SubscriptionListItemSaleBinding) :
        RecyclerView.ViewHolder(binding.root)
}
