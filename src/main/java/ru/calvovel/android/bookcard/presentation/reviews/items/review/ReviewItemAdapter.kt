/*
 * Connects full review cards to a delegate-driven list: ReviewItem models are routed here, each
 * holder is built from a themed inflater and gets the shared action callback and image loader, and
 * every bind passes the model straight to the holder.
 */
package ru.calvovel.android.bookcard.presentation.reviews.items.review

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemReviewFullBinding
import ru.calvovel.android.bookcard.domain.generator.review.ReviewItem
import ru.calvovel.android.bookcard.presentation.createContextWithBookcardTheme
import ru.calvovel.android.bookcard.presentation.reviews.list.ReviewAction
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.image.ImageManager

internal class ReviewItemAdapter(
    private val onAction: (ReviewAction) -> Unit,
    private val imageManager: ImageManager
) : DelegateAdapter<ReviewItem, ReviewItemViewHolder>(ReviewItem::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context.createContextWithBookcardTheme())
        val binding = ListItemReviewFullBinding.inflate(inflater, parent, false)
        // The holder keeps the adapter's callback and image manager, so all cards share one loader
        // and one action sink.
        return ReviewItemViewHolder(binding, onAction, imageManager)
    }

    override fun bindViewHolder(
        model: ReviewItem,
        viewHolder: ReviewItemViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are not used, so any change rebinds the whole card.
        viewHolder.bind(model)
    }
}
