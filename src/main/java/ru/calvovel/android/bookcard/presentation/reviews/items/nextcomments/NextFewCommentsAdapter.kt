/*
 * Wires the "show more comments" row into a delegate-driven list: the base adapter routes
 * NextRepliesItem models here, createViewHolder inflates the row and hands it the shared action
 * callback, and bindViewHolder passes each model on to the holder.
 */
package ru.calvovel.android.bookcard.presentation.reviews.items.nextcomments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemNextCommentsBinding
import ru.calvovel.android.bookcard.domain.generator.review.NextRepliesItem
import ru.calvovel.android.bookcard.presentation.createContextWithBookcardTheme
import ru.calvovel.android.bookcard.presentation.reviews.list.ReviewAction
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

internal class NextFewCommentsAdapter(
    private val onAction: (ReviewAction) -> Unit
) : DelegateAdapter<NextRepliesItem, NextFewCommentsViewHolder>(NextRepliesItem::class.java) {
    override fun createViewHolder(
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // The parent's context is wrapped in the bookcard theme, so the row's theme attributes
        // resolve against that theme and not the host screen's.
        val inflater = LayoutInflater.from(parent.context.createContextWithBookcardTheme())
        val binding = ListItemNextCommentsBinding.inflate(inflater, parent, false)
        return NextFewCommentsViewHolder(binding, onAction)
    }

    override fun bindViewHolder(
        model: NextRepliesItem,
        viewHolder: NextFewCommentsViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are ignored, so even a partial update redraws the whole row from the model.
        viewHolder.bind(model)
    }
}
