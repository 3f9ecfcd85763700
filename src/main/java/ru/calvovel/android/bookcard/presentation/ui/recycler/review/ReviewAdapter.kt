/*
 * Creates and binds review cards. Each card is inflated under the book-card theme and given a
 * width that is a fixed fraction of the parent's measured width. It is then wrapped in a
 * ReviewHolder that shares the adapter's action callback, click listener and image manager.
 * Binding passes the model to the holder and ignores payloads.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.review

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.R
import ru.calvovel.android.bookcard.databinding.ListItemBookCardReviewBinding
import ru.calvovel.android.bookcard.domain.ReviewItem
import ru.calvovel.android.bookcard.presentation.createContextWithBookcardTheme
import ru.calvovel.android.bookcard.presentation.model.BookAction
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.commons.image.ImageManager

internal class ReviewAdapter(
    private val action: (BookAction.ReviewAction) -> Unit,
    private val genericBookItemClickListener: GenericBookItemClickListener,
    private val imageManager: ImageManager
) :
    DelegateAdapter<ReviewItem, ReviewHolder>(ReviewItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Passing the parent with attachToRoot false gives the view layout params, which the next
        // statement resizes.
        val view = LayoutInflater.from(parent.context.createContextWithBookcardTheme())
            .inflate(R.layout.list_item_book_card_review, parent, false)
        // The width is read once, at creation; e.g. a 1000 px parent yields 850 px on a phone and
        // 450 px on a tablet.
        view.layoutParams.width = (parent.measuredWidth * if (parent.context.isTablet()) {
            TABLET_WIDTH_RATIO
        } else {
            PHONE_WIDTH_RATIO
        }).toInt()

        return ReviewHolder(
            ListItemBookCardReviewBinding.bind(view),
            action,
            genericBookItemClickListener,
            imageManager
        )
    }

    override fun bindViewHolder(
        model: ReviewItem,
        viewHolder: ReviewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }

    private companion object {
        const val PHONE_WIDTH_RATIO = 0.85

        const val TABLET_WIDTH_RATIO = 0.45
    }
}
