/*
 * Holds a banned-review row that reports ShowBannedInfo on any tap; the action carries no item id,
 * so one listener set at creation serves every rebinding.
 */
package ru.calvovel.android.bookcard.presentation.reviews.items.bannedreview

import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemBannedReviewBinding
import ru.calvovel.android.bookcard.presentation.reviews.list.ReviewAction

class BannedReviewViewHolder(
    binding: ListItemBannedReviewBinding,
    private val action: (ReviewAction) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener { action(ReviewAction.ShowBannedInfo) }
    }

}
