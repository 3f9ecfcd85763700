/*
 * Delegate adapter that draws a ReviewContainerItem as one row holding its own nested list of
 * reviews. Every holder it creates gets the same review callback, click listener and image manager
 * passed to this adapter, so one set of handlers serves all container rows.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.review

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemBookCardReviewContainerBinding
import ru.calvovel.android.bookcard.domain.ReviewContainerItem
import ru.calvovel.android.bookcard.presentation.createContextWithBookcardTheme
import ru.calvovel.android.bookcard.presentation.model.BookAction
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.image.ImageManager

class ReviewsContainerAdapter(
    private val reviewAction: (BookAction.ReviewAction) -> Unit,
    private val bookItemClickListener: GenericBookItemClickListener,
    private val imageManager: ImageManager,
) : DelegateAdapter<ReviewContainerItem, ReviewsContainerHolder>(ReviewContainerItem::class.java) {

    /**
     * Payloads are ignored, so every bind hands the whole model to the holder, which submits its
     * review list again.
     */
    override fun bindViewHolder(
        model: ReviewContainerItem,
        viewHolder: ReviewsContainerHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) = viewHolder.bind(model)

    /**
     * Inflates through createContextWithBookcardTheme so the row's views take the book card theme
     * whatever the parent's theme is. The false flag is there because RecyclerView attaches the
     * view itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ListItemBookCardReviewContainerBinding.inflate(
            LayoutInflater.from(parent.context.createContextWithBookcardTheme()), parent, false
        ).run {
            ReviewsContainerHolder(this, reviewAction, bookItemClickListener, imageManager)
        }
}
