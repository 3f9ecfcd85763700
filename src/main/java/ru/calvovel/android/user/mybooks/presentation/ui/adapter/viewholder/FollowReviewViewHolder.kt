/*
 * Hosts a Compose follow-review block inside the list and turns its rating and close actions into
 * callbacks that carry the book id. Each bind sets a disposal strategy and replaces the composed
 * content with data from the new item.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.FollowReviewAdapterItem
import ru.calvovel.android.user.mybooks.presentation.view.FollowReviewBlock

class FollowReviewViewHolder(
    private val composeView: ComposeView,
    private val onReviewClick: (bookId: Long, rating: Int) -> Unit,
    private val onCloseClick: (bookId: Long) -> Unit,
) : RecyclerView.ViewHolder(composeView) {

    fun bind(item: FollowReviewAdapterItem) {
        // The composition is disposed when the view tree's lifecycle is destroyed, not when the
        // view is detached while scrolling.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        // setContent replaces any earlier composition, so a recycled holder shows only the item
        // now bound.
        composeView.setContent {
            // Each lambda captures the bound item's artId, so the outer callbacks receive that
            // book's id together with the chosen rating.
            FollowReviewBlock(
                followReviewData = item.followReviewData,
                onReviewClick = { rating -> onReviewClick(item.followReviewData.artId, rating) },
                onCloseClick = { onCloseClick(item.followReviewData.artId) }
            )
        }
    }
}
