/*
 * Delegate for SortingIconItem rows. It inflates the sorting icon layout, creates a view holder
 * wired to the listener given at construction and hands each model to that holder. Click detection
 * happens in the holder, and this class only passes the listener through.
 */
package ru.calvovel.android.filters.presentation.adapters.sorting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.filters.databinding.ListItemSortingIconBinding

/**
 * Адаптер, представляющий элемент для [SortingIconItem].
 */
class SortingIconDelegateAdapter(
    private val listener: SortingIconClickListener
) : DelegateAdapter<SortingIconItem, SortingIconViewHolder>(
    SortingIconItem::class.java
) {

    /**
     * Called with the item whose sorting image was tapped.
     */
    interface SortingIconClickListener {

        fun onSortingIconClick(clickedSortingIconItem: SortingIconItem)

    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the view to its parent itself.
        val binding = ListItemSortingIconBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SortingIconViewHolder(binding, listener)
    }

    override fun bindViewHolder(
        model: SortingIconItem,
        viewHolder: SortingIconViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are ignored, and every bind only replaces the item stored in the holder.
        viewHolder.bind(model)
    }
}
