/*
 * Shows one sort-by-date option in a RecyclerView, labels it from the item's order, and keeps the
 * bound item so the click listener can read it.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.webtoonchapters.sorting

import androidx.recyclerview.widget.RecyclerView
import clicklisteners.SortingByDateClickListener
import ru.calvovel.android.bookcard.R
import ru.calvovel.android.bookcard.databinding.ListItemSortingByDateBinding
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain

class SortingByDateViewHolder(
    val binding: ListItemSortingByDateBinding,
    val listener: SortingByDateDelegateAdapter.Listener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Last item passed to bind; stays null until the first bind.
     */
    var currentItem: SortingByDateDelegateAdapterItem? = null

    init {
        with(binding) {
            // The listener is created once per holder and gets the holder itself, not an item.
            itemView.setOnClickListener(SortingByDateClickListener(this@SortingByDateViewHolder, 10))
        }
    }

    fun bind(item: SortingByDateDelegateAdapterItem) {
        currentItem = item
        // Any order other than ASCENDING, including DESCENDING, gets the newest-first label.
        binding.tvSortingType.text = when (item.order) {
            ArtsOrderDomain.ASCENDING -> holderContext().getString(R.string.book_card_older_first)
            ArtsOrderDomain.DESCENDING -> holderContext().getString(R.string.book_card_reviews_by_newest)
            else -> holderContext().getString(R.string.book_card_reviews_by_newest)
        }
    }

}
