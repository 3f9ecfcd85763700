/*
 * Delegate adapter for BookCardCoverItem models. It inflates the cover list item using the
 * parent's context with the bookcard theme applied, and gives each CoverViewHolder the same author
 * click listener and image manager. Binding passes the whole model on to the holder.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.header

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemBookcardCoverBinding
import ru.calvovel.android.bookcard.domain.BookCardCoverItem
import ru.calvovel.android.bookcard.presentation.createContextWithBookcardTheme
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.image.ImageManager

class CoverAdapter(
    private val authorClickListener: GenericBookItemClickListener,
    private val imageManager: ImageManager
) : DelegateAdapter<BookCardCoverItem, CoverViewHolder>(BookCardCoverItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView attaches item views itself.
        val binding = ListItemBookcardCoverBinding.inflate(
            LayoutInflater.from(createContextWithBookcardTheme(parent.context)), parent, false
        )
        return CoverViewHolder(binding, authorClickListener, imageManager)
    }

    override fun bindViewHolder(
        model: BookCardCoverItem,
        viewHolder: CoverViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are not used, so every bind redraws the full cover from the model.
        viewHolder.bind(model)
    }
}
