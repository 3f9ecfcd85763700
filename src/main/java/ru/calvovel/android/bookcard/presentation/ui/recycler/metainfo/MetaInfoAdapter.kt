/*
 * Connects MetaInfoItem to MetaInfoViewHolder for a delegate-based RecyclerView adapter. The base
 * class is given MetaInfoItem's class so it can route matching items here, createViewHolder
 * inflates the row layout, and bindViewHolder hands each item to the holder.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.metainfo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemBookCardMetaInfoBinding
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

internal class MetaInfoAdapter :
    DelegateAdapter<MetaInfoItem, MetaInfoViewHolder>(
        MetaInfoItem::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding: ListItemBookCardMetaInfoBinding =
            ListItemBookCardMetaInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MetaInfoViewHolder(
            binding
        )
    }

    /**
     * Payloads are ignored, so every bind redraws all four views from the full model.
     */
    override fun bindViewHolder(
        model: MetaInfoItem,
        viewHolder: MetaInfoViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }
}
