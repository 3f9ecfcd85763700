/*
 * Handles FollowReviewAdapterItem rows rendered in a ComposeView. It turns the holder's two
 * callbacks into FollowReviewEvent values and sends both through the single onFollowReviewEvent
 * function.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.FollowReviewAdapterItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.FollowReviewViewHolder
import ru.calvovel.android.user.mybooks.presentation.viewmodel.FollowReviewEvent

/**
 * Because it is internal, this callback can be read from anywhere in the module, not only from
 * this class.
 */
class FollowReviewDelegateAdapter(
    internal val onFollowReviewEvent: (FollowReviewEvent) -> Unit,
) : DelegateAdapter<FollowReviewAdapterItem, FollowReviewViewHolder>(FollowReviewAdapterItem::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The first lambda wraps bookId and rating into RateAndOpenReview, and the second wraps
        // bookId into Hide. For example, rating book 10 with 4 emits RateAndOpenReview(10, 4).
        return FollowReviewViewHolder(
            ComposeView(parent.context),
            { bookId, rating -> onFollowReviewEvent(FollowReviewEvent.RateAndOpenReview(bookId, rating)) },
            { bookId -> onFollowReviewEvent(FollowReviewEvent.Hide(bookId)) },
        )
    }

    override fun bindViewHolder(
        model: FollowReviewAdapterItem,
        viewHolder: FollowReviewViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>,
    ) {
        viewHolder.bind(model)
    }
}
