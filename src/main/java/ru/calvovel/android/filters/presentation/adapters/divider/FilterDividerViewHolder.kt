/*
 * Holder that sizes the divider row to its item's height, in pixels.
 */
package ru.calvovel.android.filters.presentation.adapters.divider

import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.filters.databinding.ListItemFilterDividerBinding

internal class FilterDividerViewHolder(
    binding: ListItemFilterDividerBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: FilterDividerItem) {
        val params = itemView.layoutParams
        params.height = item.height
        // Reassigning the params requests a new layout, which changing the height field alone
        // would not do.
        itemView.layoutParams = params
    }
}
