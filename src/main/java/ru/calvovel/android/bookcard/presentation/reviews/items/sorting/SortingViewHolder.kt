/*
 * Shows the active review sort order as the spinner's label text and reports taps on it through
 * the callback the adapter supplied.
 */
package ru.calvovel.android.bookcard.presentation.reviews.items.sorting

import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemSortingBinding
import ru.calvovel.android.bookcard.domain.generator.review.SortingItem
import ru.calvovel.android.bookcard.presentation.reviews.list.ReviewAction
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.reviews.domain.SortingType
import ru.calvovel.android.strings.R

class SortingViewHolder(
    internal val binding: ListItemSortingBinding,
    internal val onAction: (ReviewAction) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The listener is set once when the holder is created, so bind only updates text; each tap
        // emits ShowBannedInfo whatever item is bound.
        binding.spinner.setOnClickListener {
            onAction(ReviewAction.ShowBannedInfo)
        }
    }

    fun bind(item: SortingItem){
        // The when is an expression with no else, so a new SortingType value needs a branch here
        // before this compiles.
        binding.spinner.setText(when (item.sortingType) {
            SortingType.POPULARITY -> holderContext().getString(R.string.book_card_reviews_by_popular)
            SortingType.NEWEST -> holderContext().getString(R.string.book_card_reviews_by_newest)
        })
    }
}
