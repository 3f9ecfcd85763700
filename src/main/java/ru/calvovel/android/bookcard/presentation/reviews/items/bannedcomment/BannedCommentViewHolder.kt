/*
 * Shows one banned-comment row. A click asks for the banned-comment info, and each bind sets the
 * row's start margin according to whether the item has padding.
 */
package ru.calvovel.android.bookcard.presentation.reviews.items.bannedcomment

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView


import ru.calvovel.android.bookcard.databinding.ListItemBannedCommentBinding
import ru.calvovel.android.bookcard.domain.generator.review.BannedCommentItem
import ru.calvovel.android.bookcard.presentation.reviews.list.ReviewAction
import ru.calvovel.android.core.utils.extensions.dpToPx

class BannedCommentViewHolder(
    val binding: ListItemBannedCommentBinding,
    val action: (ReviewAction) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Set once per holder rather than in bind, so rebinding never adds listeners.
        binding.root.setOnClickListener { action(ReviewAction.ShowBannedInfo) }
    }

    fun bind(model: BannedCommentItem) {
        // With hasPadding the base is 8 + 16 = 24 dp, otherwise 8 dp, each converted to pixels.
        val sideMargin = if (model.hasPadding) {
            (DEFAULT_SIDE_MARGIN + REPLY_PADDING).dpToPx()
        } else {
            DEFAULT_SIDE_MARGIN.dpToPx()
        }
        val layoutParams = (binding.root.layoutParams as ViewGroup.MarginLayoutParams)
        // The extra 8 is converted from dp as well, so the start margin is 24 dp plus 8 dp for a
        // reply.
        layoutParams.marginStart = sideMargin + DEFAULT_SIDE_MARGIN.dpToPx()
    }

    companion object {
        private const val DEFAULT_SIDE_MARGIN = 8f
        private const val REPLY_PADDING = 16f
    }
}
