/*
 * Registers the sorting header row with a delegate-based RecyclerView adapter for SortingItem
 * models. It inflates the row and gives each SortingViewHolder the shared onAction callback, so
 * taps reach the reviews screen as ReviewAction values; binding just forwards the model to the
 * holder.
 */
package ru.calvovel.android.bookcard.presentation.reviews.items.sorting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemSortingBinding
import ru.calvovel.android.bookcard.domain.generator.review.SortingItem
import ru.calvovel.android.bookcard.presentation.reviews.list.ReviewAction
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class SortingAdapter(
    private val onAction: (ReviewAction) -> Unit
) : DelegateAdapter<SortingItem, SortingViewHolder>(SortingItem::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Passing false leaves attaching the row to RecyclerView itself.
        val binding = ListItemSortingBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SortingViewHolder(binding, onAction)
    }

    override fun bindViewHolder(
        model: SortingItem,
        viewHolder: SortingViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are not consulted, so each bind resets the whole label.
        viewHolder.bind(model)
    }
}
