/*
 * Shows a row whose text is a pluralised count of further comments and, when tapped, asks for more
 * comments of its review. The click listener is set once and reads the last bound item, so a tap
 * only sends something after bind has run.
 */
package ru.calvovel.android.bookcard.presentation.reviews.items.nextcomments

import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemNextCommentsBinding
import ru.calvovel.android.bookcard.domain.generator.review.NextRepliesItem
import ru.calvovel.android.bookcard.presentation.reviews.list.ReviewAction
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.strings.R

internal class NextFewCommentsViewHolder(
    private val binding: ListItemNextCommentsBinding,
    private val onAction: (ReviewAction) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Holds the model from the latest bind and stays null until the first one, so an early tap
     * does nothing.
     */
    var item: NextRepliesItem? = null
    init {
        binding.root.setOnClickListener {
            item?.let {
                // hasNext is passed along with the review id.
                onAction.invoke(ReviewAction.ReviewActionWithId.ShowMoreComments(it.reviewId, it.hasNext))
            }
        }
    }
    fun bind(item: NextRepliesItem) {
        this.item = item
        // count both picks the plural form and fills the number in, so 5 selects the form for 5
        // and shows 5.
        binding.root.text = holderContext.resources.getQuantityString(
            R.plurals.review_more_comments, item.count, item.count
        )
    }
}
