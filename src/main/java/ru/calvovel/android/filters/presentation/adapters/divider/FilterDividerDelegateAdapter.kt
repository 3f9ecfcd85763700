/*
 * Delegate adapter for FilterDividerItem rows. createViewHolder inflates the divider layout
 * without attaching it, because RecyclerView attaches rows itself. bindViewHolder passes each
 * model to the holder, which applies the model's height.
 */
package ru.calvovel.android.filters.presentation.adapters.divider

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.filters.databinding.ListItemFilterDividerBinding

internal class FilterDividerDelegateAdapter :
    DelegateAdapter<FilterDividerItem, FilterDividerViewHolder>(FilterDividerItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ListItemFilterDividerBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return FilterDividerViewHolder(binding)
    }

    override fun bindViewHolder(
        model: FilterDividerItem,
        viewHolder: FilterDividerViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are ignored, so every bind sets the height again in full.
        viewHolder.bind(model)
    }
}
