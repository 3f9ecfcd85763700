/*
 * Shows yearly-block loading placeholders in the list. createViewHolder inflates the
 * item_placeholder_yearly_block layout and wraps it in a ShimmerViewHolder. bindViewHolder does
 * nothing, so what appears comes from that layout alone, and the uuid of
 * PlaceholderYearlyBlockAdapterItem only tells items apart.
 */
package ru.calvovel.android.selvenix.presentation.ui.adapter.delegate.shimmer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.inflate
import ru.calvovel.android.commons.ui.list.placeholder.ShimmerViewHolder
import ru.calvovel.android.selvenix.R
import ru.calvovel.android.selvenix.presentation.ui.adapter.delegate.item.shimmer.PlaceholderYearlyBlockAdapterItem

internal class PlaceholderYearlyBlockDelegateAdapter :
    DelegateAdapter<PlaceholderYearlyBlockAdapterItem, ShimmerViewHolder>(
        PlaceholderYearlyBlockAdapterItem::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ShimmerViewHolder(
            parent.inflate(R.layout.item_placeholder_yearly_block)
        )
    }

    /**
     * Payloads are ignored too, so partial updates leave the inflated view as it is.
     */
    override fun bindViewHolder(
        model: PlaceholderYearlyBlockAdapterItem,
        viewHolder: ShimmerViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Placeholder has no data to bind
    }
}
