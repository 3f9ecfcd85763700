/*
 * Hosts a nested list of collection cards inside one outer row. The holder builds a composite
 * adapter containing only the collection adapter, attaches it to its inner RecyclerView at
 * construction, and on each bind submits the row's items to it.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.collections

import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemCollectionsContainerBinding
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.image.ImageManager

class CollectionsContainerViewHolder(
    val binding: ListItemCollectionsContainerBinding,
    private val imageManager: ImageManager,
    private val genericBookItemClickListener: GenericBookItemClickListener,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Lazy, but first read in init, so it is built with the holder.
     */
    val adapter: CompositeAdapter by lazy {
        CompositeAdapter.Builder()
            .add(CollectionAdapter(imageManager, genericBookItemClickListener))
            .build()
    }

    init {
        binding.recyclerViewCollections.adapter = adapter
    }

    fun bind(model: BookCardCollectionsAdapterItem) {
        // Items the inner composite adapter has no delegate for are not collection cards.
        adapter.submitList(model.items)
    }

}
