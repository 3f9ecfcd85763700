/*
 * Delegate adapter for the row that holds the horizontal list of collections, handling only
 * BookCardCollectionsAdapterItem models. Each holder it creates receives the click listener and
 * image manager, which it passes on to its inner collection adapter. Binding forwards the whole
 * model, whose items become the inner list.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.collections

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemCollectionsContainerBinding
import ru.calvovel.android.bookcard.presentation.createContextWithBookcardTheme
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.image.ImageManager

class CollectionsContainerAdapter(
    private val genericBookItemClickListener: GenericBookItemClickListener,
    private val imageManager: ImageManager
) : DelegateAdapter<BookCardCollectionsAdapterItem, CollectionsContainerViewHolder>(
    BookCardCollectionsAdapterItem::class.java
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Uses the bookcard-themed context for styles; attachToRoot is false because RecyclerView
        // attaches the view itself.
        val binding = ListItemCollectionsContainerBinding.inflate(
            LayoutInflater.from(parent.context.createContextWithBookcardTheme()), parent, false
        )
        return CollectionsContainerViewHolder(
            binding = binding,
            imageManager = imageManager,
            genericBookItemClickListener = genericBookItemClickListener
        )
    }

    override fun bindViewHolder(
        model: BookCardCollectionsAdapterItem, viewHolder: CollectionsContainerViewHolder, payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are ignored; each bind resubmits the full inner list.
        viewHolder.bind(model)
    }
}
