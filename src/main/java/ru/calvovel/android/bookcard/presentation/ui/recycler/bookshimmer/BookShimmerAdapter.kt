/*
 * Creates holders for the shimmer loading placeholders in the delegate adapter. These rows carry
 * no data, so binding does nothing.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.bookshimmer

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.calvovel.android.bookcard.databinding.ListItemBookShimmerBinding
import ru.calvovel.android.bookcard.presentation.createContextWithBookcardTheme
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class BookShimmerAdapter : DelegateAdapter<BookShimmerItem, BookShimmerViewHolder>(BookShimmerItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): BookShimmerViewHolder {
        // Inflating from the bookcard-themed context lets the layout resolve that theme's
        // attributes, not just the host's.
        val themedContext = createContextWithBookcardTheme(parent.context)
        val binding = ListItemBookShimmerBinding.inflate(
            LayoutInflater.from(themedContext),
            parent,
            false
        )
        return BookShimmerViewHolder(binding)
    }

    /**
     * The shimmer layout shows no item data, so there is nothing to bind.
     */
    override fun bindViewHolder(model: BookShimmerItem, viewHolder: BookShimmerViewHolder, payloads: List<DelegateAdapterItem.Payloadable>) = Unit
}
