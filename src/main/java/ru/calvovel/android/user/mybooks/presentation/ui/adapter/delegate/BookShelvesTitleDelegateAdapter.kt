/*
 * Handles the BookShelvesTitleItem row by inflating item_book_shelves_title into a
 * BookShelvesTitleViewHolder; it needs no constructor dependencies.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.inflate
import ru.calvovel.android.user.mybooks.R
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.BookShelvesTitleItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.BookShelvesTitleViewHolder

class BookShelvesTitleDelegateAdapter : DelegateAdapter<BookShelvesTitleItem, BookShelvesTitleViewHolder>(
    BookShelvesTitleItem::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BookShelvesTitleViewHolder(parent.inflate(R.layout.item_book_shelves_title))
    }

    override fun bindViewHolder(
        model: BookShelvesTitleItem,
        viewHolder: BookShelvesTitleViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Neither the model nor the payloads reach the holder, because bind() takes no arguments.
        // What the row shows comes from the view holder and its layout alone, and is the same for
        // every BookShelvesTitleItem.
        viewHolder.bind()
    }
}
