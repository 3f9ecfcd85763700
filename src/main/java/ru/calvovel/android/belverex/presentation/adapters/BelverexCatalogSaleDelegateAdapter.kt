/*
 * Pairs BelverexCatalogSaleDelegateItem with BelverexCatalogSaleHolder for a delegate-based list.
 * createViewHolder inflates the catalog sale row and wraps its root view, and bindViewHolder
 * leaves the holder as it was created.
 */
package ru.calvovel.android.belverex.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.belverex.databinding.ListItemSubscriptionCatalogSaleBinding
import ru.calvovel.android.belverex.fragments.subscription.holders.BelverexCatalogSaleHolder
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class BelverexCatalogSaleDelegateAdapter: DelegateAdapter<BelverexCatalogSaleDelegateItem, BelverexCatalogSaleHolder>(BelverexCatalogSaleDelegateItem::class.java) {
    /**
     * Reads neither the model nor the payloads, so a full rebind or a partial update leaves the
     * row unchanged.
     */
    override fun bindViewHolder(
        model: BelverexCatalogSaleDelegateItem,
        viewHolder: BelverexCatalogSaleHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) { }
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Passing parent with attachToRoot false gives the root the RecyclerView's layout params
        // without adding it. The RecyclerView attaches the view itself.
        val binding = ListItemSubscriptionCatalogSaleBinding.inflate(layoutInflater, parent, false)

        return BelverexCatalogSaleHolder(binding.root)
    }
}
