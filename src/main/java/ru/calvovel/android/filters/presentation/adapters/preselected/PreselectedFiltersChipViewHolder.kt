/*
 * Shows one preselected chip. bind stores the item and fills in its icon and title. The click
 * listener, set once in init, reads the stored item at click time, so a reused holder always
 * reports its latest item.
 */
package ru.calvovel.android.filters.presentation.adapters.preselected

import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.design.gone
import ru.calvovel.android.design.visible
import ru.calvovel.android.filters.databinding.ListItemPreselectedChipBinding
import ru.calvovel.android.filters.presentation.adapters.FilterActionType
import ru.calvovel.android.filters.presentation.adapters.OnFilterClickListener

class PreselectedFiltersChipViewHolder(
    private val binding: ListItemPreselectedChipBinding,
    private val onFilterClickListener: OnFilterClickListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until the first bind and replaced on every rebind, so a click before any bind does
     * nothing.
     */
    private var boundItem: PreselectedFiltersChipAdapterItem? = null

    init {
        itemView.setOnClickListener {
            // Wraps the clicked item in an OnFilterCLick action before passing it to the shared
            // listener.
            boundItem?.let { onFilterClickListener.onFilterClick(FilterActionType.OnFilterCLick(it)) }
        }
    }

    fun bind(item: PreselectedFiltersChipAdapterItem) {
        boundItem = item
        if (item.icon != null) {
            binding.ivPreselectedChipIcon.visible()
            binding.ivPreselectedChipIcon.setImageResource(item.icon)
        } else {
            // This branch matters for recycled holders: without it, a chip with no icon would keep
            // the icon of the chip bound before it.
            binding.ivPreselectedChipIcon.gone()
        }
        binding.tvPreselectedChipTitle.text = item.name
    }
}
