/*
 * Supplies the delegate adapter for VerticalAuthorItem rows, using view binding rather than
 * Compose. It inflates the author item layout with the bookcard theme and builds a
 * VerticalAuthorViewHolder that gets the image manager and the click listener.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.authors

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemAuthorBinding
import ru.calvovel.android.bookcard.presentation.createContextWithBookcardTheme
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.image.ImageManager

class VerticalAuthorAdapter(
    private val imageManager: ImageManager,
    private val listener: AuthorItemClickListener,
) : DelegateAdapter<VerticalAuthorItem, VerticalAuthorViewHolder>(
    VerticalAuthorItem::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        // attachToParent is false because RecyclerView attaches each item view itself.
        val binding = ListItemAuthorBinding.inflate(
            LayoutInflater.from(context.createContextWithBookcardTheme()),
            parent,
            false,
        )
        return VerticalAuthorViewHolder(
            binding,
            imageManager,
            listener,
        )
    }

    override fun bindViewHolder(
        model: VerticalAuthorItem,
        viewHolder: VerticalAuthorViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>,
    ) {
        // Payloads are not used, so each bind hands over the whole item.
        viewHolder.bind(model)
    }
}
