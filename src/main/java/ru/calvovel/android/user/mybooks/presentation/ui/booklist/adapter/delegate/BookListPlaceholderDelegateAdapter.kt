/*
 * Supplies loading placeholder rows for the book-list screen. Each
 * BookListPlaceholderDelegateAdapterItem model gets a ShimmerViewHolder inflated from
 * item_placeholder_book_list, and nothing is bound to it afterwards.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.booklist.adapter.delegate

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.inflate
import ru.calvovel.android.commons.ui.list.placeholder.ShimmerViewHolder
import ru.calvovel.android.user.mybooks.R
import ru.calvovel.android.user.mybooks.presentation.ui.booklist.adapter.delegate.item.BookListPlaceholderDelegateAdapterItem

@StabilityInferred(parameters = 0)
internal class BookListPlaceholderDelegateAdapter : DelegateAdapter<BookListPlaceholderDelegateAdapterItem, ShimmerViewHolder>(
    BookListPlaceholderDelegateAdapterItem::class.java) {

    /**
     * Left empty because neither the model nor the payloads are read, so every placeholder row
     * shows exactly what its layout inflates.
     */
    override fun bindViewHolder(model: BookListPlaceholderDelegateAdapterItem,
                                viewHolder: ShimmerViewHolder,
                                payloads: List<DelegateAdapterItem.Payloadable>) {
        // do nothing
    }

    /**
     * Each call inflates a fresh view, and the holder receives no listener or other dependency.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ShimmerViewHolder(
            parent.inflate(R.layout.item_placeholder_book_list)
        )
    }

}
