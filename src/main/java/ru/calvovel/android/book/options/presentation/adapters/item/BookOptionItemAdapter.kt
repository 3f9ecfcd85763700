/*
 * Renders BookOptionItemModel rows and forwards taps to a listener. createViewHolder inflates the
 * row and attaches one click handler. bindViewHolder fills in the icon and title, then stores the
 * option in the holder for that handler to read.
 */
package ru.calvovel.android.book.options.presentation.adapters.item

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.book.options.R
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.inflate
import ru.calvovel.android.tiles.viewholder.model.TilesActionScreen

internal class BookOptionItemAdapter(
    val listener: OnBookOptionClickListener
) : DelegateAdapter<BookOptionItemModel, BookOptionItemHolder>(BookOptionItemModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BookOptionItemHolder(parent.inflate(R.layout.list_item_book_option)).apply {
            // The option is read at tap time, so a recycled holder reports its latest bind; before
            // any bind it is null and the tap is ignored.
            binding.root.setOnClickListener { option?.let { listener.onClick(it) } }
        }
    }

    override fun bindViewHolder(
        model: BookOptionItemModel,
        viewHolder: BookOptionItemHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.binding.root.apply {
            // The icon goes in the start slot only; zeros leave the other slots empty.
            setCompoundDrawablesRelativeWithIntrinsicBounds(model.bookOption.iconResource, 0, 0, 0)
            val context = viewHolder.itemView.context
            val option = model.bookOption
            // The list count is appended only when the book is in several lists and not on the shelves screen
            text = if (option is RemoveFromAllBookLists &&
                option.totalBookListCount > 1 &&
                option.tilesActionScreen != TilesActionScreen.SHELVES
            ) {
                "${context.getString(option.titleResource)} (${option.totalBookListCount})"
            } else {
                context.getString(option.titleResource)
            }
        }
        // Must be reassigned on every bind because holders are reused for other rows.
        viewHolder.option = model.bookOption
    }
}
