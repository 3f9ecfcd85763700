/*
 * Connects FilterChipAdapterItem models to FilterChipViewHolder rows. createViewHolder inflates
 * the chip layout and hands each holder the OnFilterClickListener given to the adapter.
 * bindViewHolder passes the model to bind.
 */
package ru.calvovel.android.filters.presentation.adapters.filterschip

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.filters.databinding.ListItemFilterChipBinding
import ru.calvovel.android.filters.presentation.adapters.OnFilterClickListener

@StabilityInferred(parameters = 0)
internal class FilterChipDelegateAdapter(
    private val onFilterClickListener: OnFilterClickListener
) : DelegateAdapter<FilterChipAdapterItem, FilterChipViewHolder>(FilterChipAdapterItem::class.java) {

    /**
     * Every holder gets the same listener instance that was given to the adapter.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return FilterChipViewHolder(
            binding = ListItemFilterChipBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onFilterClickListener = onFilterClickListener
        )
    }

    /**
     * Payloads are not read, so the holder sets every field again on each bind.
     */
    override fun bindViewHolder(
        model: FilterChipAdapterItem,
        viewHolder: FilterChipViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }
}
