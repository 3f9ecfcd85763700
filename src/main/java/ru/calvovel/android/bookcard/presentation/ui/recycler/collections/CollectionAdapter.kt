/*
 * Delegate adapter for collection cards, handling only CollectionAdapterItem models. The composite
 * adapter that registers it calls createViewHolder and then bindViewHolder, and each holder
 * receives the shared image manager and click listener at creation. Binding simply forwards the
 * model to the holder.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.collections

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemBookCardCollectionBinding
import ru.calvovel.android.bookcard.presentation.createContextWithBookcardTheme
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.image.ImageManager

class CollectionAdapter(private val imageManager: ImageManager,
                        private val genericBookItemClickListener: GenericBookItemClickListener
                        ) : DelegateAdapter<CollectionAdapterItem, CollectionViewHolder>(CollectionAdapterItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflates through a context carrying the bookcard theme, so the card's styles resolve
        // from that theme rather than the parent's; attachToRoot is false because RecyclerView
        // attaches the view itself.
        val binding = ListItemBookCardCollectionBinding.inflate(
            LayoutInflater.from(parent.context.createContextWithBookcardTheme()),
            parent,
            false
        )
        return CollectionViewHolder(
            binding = binding,
            imageManager = imageManager,
            genericBookItemClickListener = genericBookItemClickListener
        )
    }

    override fun bindViewHolder(
        model: CollectionAdapterItem, viewHolder: CollectionViewHolder, payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are not used, so every bind, partial update or not, rebinds the whole card.
        viewHolder.bind(model)
    }
}
