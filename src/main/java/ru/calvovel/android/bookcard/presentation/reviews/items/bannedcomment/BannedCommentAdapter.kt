/*
 * Delegate adapter for BannedCommentItem entries. It inflates the banned-comment row and gives
 * every view holder the same action callback, through which row clicks are reported.
 */
package ru.calvovel.android.bookcard.presentation.reviews.items.bannedcomment

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.bookcard.databinding.ListItemBannedCommentBinding
import ru.calvovel.android.bookcard.domain.generator.review.BannedCommentItem
import ru.calvovel.android.bookcard.presentation.reviews.list.ReviewAction
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class BannedCommentAdapter(
    private val action: (ReviewAction) -> Unit
) : DelegateAdapter<BannedCommentItem, BannedCommentViewHolder>(BannedCommentItem::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        val layoutInflater = LayoutInflater.from(context)
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding = ListItemBannedCommentBinding.inflate(layoutInflater, parent, false)
        return BannedCommentViewHolder(binding, action)
    }

    override fun bindViewHolder(
        model: BannedCommentItem,
        viewHolder: BannedCommentViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are ignored, so every bind, partial or not, redoes the full bind.
        viewHolder.bind(model)
    }
}
