/*
 * Delegate for ReplyItem entries: createViewHolder inflates the comment layout and passes it, with
 * the action callback and ImageManager, to a new CommentViewHolder, and bindViewHolder then hands
 * each model to that holder's bind. Payloads are ignored, so every bind redraws the whole row.
 */
package ru.calvovel.android.bookcard.presentation.reviews.items.comment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemReviewCommentItemBinding
import ru.calvovel.android.bookcard.domain.generator.review.ReplyItem
import ru.calvovel.android.bookcard.presentation.reviews.list.ReviewAction
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.image.ImageManager

class CommentAdapter(
    private val action: (ReviewAction) -> Unit,
    private val imageManager: ImageManager
) : DelegateAdapter<ReplyItem, CommentViewHolder>(ReplyItem::class.java) {
    /**
     * Inflated with attachToRoot false, since RecyclerView adds the row to the parent itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ListItemReviewCommentItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return CommentViewHolder(binding, action, imageManager)
    }

    override fun bindViewHolder(
        model: ReplyItem,
        viewHolder: CommentViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }
}
