/*
 * Creates and fills the rows that show a MoreBooksItem's text. createViewHolder inflates the row
 * layout with a bookcard-themed context and gives each holder the shared click listener.
 * bindViewHolder ignores payloads and passes the whole model to the holder, so every update
 * rebinds the full row.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.morebooks

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.calvovel.android.bookcard.databinding.ListItemMoreBooksBinding
import ru.calvovel.android.bookcard.presentation.createContextWithBookcardTheme
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class MoreBooksAdapter(
    private val genericBookItemClickListener: GenericBookItemClickListener
) : DelegateAdapter<MoreBooksItem, MoreBooksViewHolder>(MoreBooksItem::class.java) {
    override fun createViewHolder(parent: ViewGroup): MoreBooksViewHolder {
        val inflater = LayoutInflater.from(parent.context.createContextWithBookcardTheme())
        // attachToParent is false because RecyclerView adds the row view itself.
        return MoreBooksViewHolder(ListItemMoreBooksBinding.inflate(inflater, parent, false), genericBookItemClickListener)
    }

    override fun bindViewHolder(model: MoreBooksItem, viewHolder: MoreBooksViewHolder, payloads: List<DelegateAdapterItem.Payloadable>) {
        viewHolder.bind(model)
    }
}
