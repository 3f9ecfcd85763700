/*
 * Keeps the last bound item and reports it when the sorting image is tapped. bind changes no view
 * and only swaps the stored item.
 */
package ru.calvovel.android.filters.presentation.adapters.sorting

import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.filters.databinding.ListItemSortingIconBinding

/**
 * Контроллер обновления UI для [SortingIconItem].
 */
class SortingIconViewHolder(
    binding: ListItemSortingIconBinding,
    private val listener: SortingIconDelegateAdapter.SortingIconClickListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null before the first bind, so a tap before then reports nothing.
     */
    private var boundItem: SortingIconItem? = null

    init {
        // The listener is on the image view rather than the whole row, so taps elsewhere in the
        // row are not reported.
        binding.sortingImageView.setOnClickListener {
            boundItem?.let { listener.onSortingIconClick(it) }
        }
    }

    fun bind(item: SortingIconItem) {
        boundItem = item
    }
}
