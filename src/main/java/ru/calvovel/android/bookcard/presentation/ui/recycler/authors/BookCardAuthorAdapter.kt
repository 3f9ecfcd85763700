/*
 * Supplies the delegate adapter for BookCardAuthorAdapterItem rows. It inflates a themed compose
 * container and builds a BookCardAuthorViewHolder with the shared GenericBookItemClickListener.
 * Each bind is then forwarded to that holder.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.authors

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemComposeContainerBinding
import ru.calvovel.android.bookcard.presentation.createContextWithBookcardTheme
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class BookCardAuthorAdapter(
    private val genericBookItemClickListener: GenericBookItemClickListener,
) : DelegateAdapter<BookCardAuthorAdapterItem, BookCardAuthorViewHolder>(
    BookCardAuthorAdapterItem::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        // The inflater uses the context from createContextWithBookcardTheme. attachToParent stays
        // false because RecyclerView attaches item views when it lays them out.
        val binding = ListItemComposeContainerBinding.inflate(
            LayoutInflater.from(context.createContextWithBookcardTheme()),
            parent,
            false,
        )
        return BookCardAuthorViewHolder(
            binding,
            genericBookItemClickListener
        )
    }

    override fun bindViewHolder(
        model: BookCardAuthorAdapterItem,
        viewHolder: BookCardAuthorViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>,
    ) {
        // Payloads are not used, so each bind passes the full model.
        viewHolder.bind(model)
    }
}
