/*
 * Delegate adapter that renders BookCardAboutBookItem models through BookCardAboutBookViewHolder.
 * It hands one shared Listener to every holder so that expand taps reach the screen.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.about

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.calvovel.android.bookcard.databinding.ListItemBookCardAboutBookBinding
import ru.calvovel.android.bookcard.domain.BookCardAboutBookItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

/**
 * The item class passed to DelegateAdapter decides which list models this delegate handles.
 */
internal class BookCardAboutBookAdapter(
    private val listener: Listener
) : DelegateAdapter<BookCardAboutBookItem, BookCardAboutBookViewHolder>(BookCardAboutBookItem::class.java) {

    override fun bindViewHolder(
        model: BookCardAboutBookItem,
        viewHolder: BookCardAboutBookViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are ignored, so every bind, partial or not, rebinds the whole item.
        viewHolder.bind(model)
    }

    override fun createViewHolder(parent: ViewGroup): BookCardAboutBookViewHolder {
        val binding = ListItemBookCardAboutBookBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Inflated with attachToRoot false because the RecyclerView attaches the view itself.
        return BookCardAboutBookViewHolder(binding, listener)
    }

    interface Listener {
        /**
         * Receives the bound item's bookId and keyForState so the caller can record the expanded
         * state.
         */
        fun onExpandClick(bookId: Long, keyForState: String?)
    }
}
