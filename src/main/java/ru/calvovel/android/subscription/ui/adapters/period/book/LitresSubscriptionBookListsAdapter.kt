/*
 * Plugs book-list blocks into the delegate adapter, sharing one click listener and image manager
 * among every view holder it creates. createViewHolder inflates the block without attaching it and
 * builds a BooksViewHolder, which sets up its strip once; bindViewHolder then passes each model to
 * that holder for a full rebind.
 */
package ru.calvovel.android.subscription.ui.adapters.period.book

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.subscription.databinding.SubscriptionListItemBookListBinding
import ru.calvovel.android.subscription.ui.model.LitresSubscriptionBookListsItem

class LitresSubscriptionBookListsAdapter(
    private val onBookListClickedListener: OnBookListClickedListener,
    private val imageManager: ImageManager,
) : DelegateAdapter<LitresSubscriptionBookListsItem, BooksViewHolder>(
    LitresSubscriptionBookListsItem::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemBinding = SubscriptionListItemBookListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BooksViewHolder(itemBinding, onBookListClickedListener, imageManager)
    }

    override fun bindViewHolder(
        model: LitresSubscriptionBookListsItem,
        viewHolder: BooksViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are ignored, so each update replaces the cover adapter and, when nothing is
        // laid out, repositions the strip.
        viewHolder.bind(model)
    }
}
