/*
 * View holder for the review container row. It owns a nested CompositeAdapter with delegates for
 * review items and the no-review placeholder. It attaches that adapter to the inner RecyclerView
 * once, at construction, and on each bind submits the container's review list to it.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.review

import androidx.recyclerview.widget.RecyclerView
import kotlin.LazyThreadSafetyMode
import ru.calvovel.android.bookcard.databinding.ListItemBookCardReviewContainerBinding
import ru.calvovel.android.bookcard.domain.ReviewContainerItem
import ru.calvovel.android.bookcard.presentation.model.BookAction
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener
import ru.calvovel.android.bookcard.presentation.ui.recycler.review.empty.NoReviewAdapter
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.image.ImageManager

class ReviewsContainerHolder(
    val binding: ListItemBookCardReviewContainerBinding,
    private val action: (BookAction.ReviewAction) -> Unit,
    private val bookItemClickListener: GenericBookItemClickListener,
    private val imageManager: ImageManager,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * NONE skips the synchronization of the lazy delegate. The first read happens in init, on the
     * thread building the holder.
     */
    private val reviewsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        val reviewsAdapter = CompositeAdapter()

        reviewsAdapter.addDelegate(ReviewAdapter(action, bookItemClickListener, imageManager))
        reviewsAdapter.addDelegate(NoReviewAdapter())

        reviewsAdapter
    }

    init {
        binding.recyclerViewBookCardReviews.adapter = reviewsAdapter
    }

    /**
     * Submits item.reviews unchanged. The entries can mix review items and NoReviewItem, since
     * both have a delegate above.
     */
    fun bind(item: ReviewContainerItem) = reviewsAdapter.submitList(item.reviews)
}
