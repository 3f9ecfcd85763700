/*
 * Binds the book-lists variant of the horizontal card container, handing each bound item's list to
 * the shared inner adapter that the base class builds.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder

import android.view.View
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.BookListsSectionCardContainerAdapterItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.binder.ViewHolderBinder
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.factory.ViewHolderFactory

/**
 * Only a type binding: all RecyclerView setup comes from the base class, and this holder just
 * fixes the item type and which list is shown.
 */
class BookListsSectionCardContainerViewHolder(
    view: View,
    viewHolderFactory: ViewHolderFactory,
    viewHolderBinder: ViewHolderBinder
) : BookSectionCardContainerViewHolder<BookListsSectionCardContainerAdapterItem>(
    view = view,
    viewHolderFactory = viewHolderFactory,
    viewHolderBinder = viewHolderBinder
) {
    override fun bind(item: BookListsSectionCardContainerAdapterItem) {
        // submitList replaces the inner row's content with the lists of the item now bound, so a
        // recycled holder never shows rows from its previous item.
        adapter.submitList(item.bookLists)
    }
}
