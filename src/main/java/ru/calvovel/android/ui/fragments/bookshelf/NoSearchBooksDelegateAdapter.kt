/*
 * Shows the empty state for a bookshelf search with no results. The delegate adapter matches
 * NoSearchBooksDelegateAdapterItem and inflates the empty-search layout into a NoBooksViewHolder.
 * On bind it sets the message text and shows the catalog button.
 */
package ru.calvovel.android.ui.fragments.bookshelf

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.audio.R
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.inflate

internal class NoSearchBooksDelegateAdapter(
    private val onClickListener: View.OnClickListener
) : DelegateAdapter<NoSearchBooksDelegateAdapterItem, NoBooksViewHolder>(
    NoSearchBooksDelegateAdapterItem::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val viewHolder = NoBooksViewHolder(
            parent.inflate(R.layout.view_books_search_empty)
        )
        // The click listener is set once for each created holder, because every holder this
        // adapter binds shares that same listener.
        viewHolder.binding.btnBooksSearchEmptyCatalog.setOnClickListener(onClickListener)
        return viewHolder
    }

    override fun bindViewHolder(
        model: NoSearchBooksDelegateAdapterItem,
        viewHolder: NoBooksViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.binding.tvBooksSearchEmptyMessage.setText(R.string.my_book_search_empty_state_message)
        viewHolder.binding.btnBooksSearchEmptyCatalog.visibility = View.VISIBLE
    }
}
