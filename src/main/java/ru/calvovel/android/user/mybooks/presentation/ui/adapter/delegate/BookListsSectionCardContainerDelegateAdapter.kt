/*
 * Builds and binds the row that holds a section's card container. createViewHolder inflates
 * item_book_section_card_container and gives the new holder the injected ViewHolderFactory and
 * ViewHolderBinder. bindViewHolder then passes each BookListsSectionCardContainerAdapterItem to
 * that holder's bind.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.inflate
import ru.calvovel.android.user.mybooks.R
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.BookListsSectionCardContainerAdapterItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.BookListsSectionCardContainerViewHolder
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.binder.ViewHolderBinder
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.factory.ViewHolderFactory

class BookListsSectionCardContainerDelegateAdapter(
    private val viewHolderFactory: ViewHolderFactory,
    private val viewHolderBinder: ViewHolderBinder
) : DelegateAdapter<BookListsSectionCardContainerAdapterItem, BookListsSectionCardContainerViewHolder>(
    BookListsSectionCardContainerAdapterItem::class.java
) {
    /**
     * Every holder created here shares the same factory and binder, because the same two instances
     * are passed into each new BookListsSectionCardContainerViewHolder.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BookListsSectionCardContainerViewHolder(
            parent.inflate(R.layout.item_book_section_card_container),
            viewHolderFactory,
            viewHolderBinder
        )
    }

    override fun bindViewHolder(
        model: BookListsSectionCardContainerAdapterItem,
        viewHolder: BookListsSectionCardContainerViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // The payloads list is not read, so every bind, partial or full, passes the whole model to
        // bind.
        viewHolder.bind(model)
    }
}
