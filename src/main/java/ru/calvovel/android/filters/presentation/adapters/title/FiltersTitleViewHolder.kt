/*
 * Shows a filter section heading and sends show-more taps, tagged with the section's query key, to
 * the shared listener. The tap handler is set once in init and reads the item from the latest
 * bind.
 */
package ru.calvovel.android.filters.presentation.adapters.title

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.filters.databinding.ListItemFiltersTitleBinding
import ru.calvovel.android.filters.presentation.adapters.FilterActionType
import ru.calvovel.android.filters.presentation.adapters.OnFilterClickListener

class FiltersTitleViewHolder(
    private val binding: ListItemFiltersTitleBinding,
    private val filterClickListener: OnFilterClickListener
) :
    RecyclerView.ViewHolder(binding.root) {

    private var boundItem: FiltersTitleAdapterItem? = null

    init {
        binding.tvFiltersShowMore.setOnClickListener {
            // If no item has been bound yet, the tap is ignored.
            boundItem?.apply {
                filterClickListener.onFilterClick(FilterActionType.OnShowMoreFiltersClick(queryName))
            }
        }
    }

    fun bind(item: FiltersTitleAdapterItem) {
        boundItem = item
        binding.tvFiltersTitle.text = item.title
        // GONE rather than INVISIBLE, so a hidden link takes up no space in the row.
        binding.tvFiltersShowMore.visibility = if (item.needShowMoreText) View.VISIBLE else View.GONE
    }

}
