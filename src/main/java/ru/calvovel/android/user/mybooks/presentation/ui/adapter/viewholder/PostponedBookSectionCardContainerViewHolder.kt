/*
 * Binds the postponed-books variant of the horizontal card container, sending the bound item's
 * books to the inner adapter built by the base class.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder

import android.view.View
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.NoActionBookSectionCardContainerAdapterItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.binder.ViewHolderBinder
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.factory.ViewHolderFactory

class PostponedBookSectionCardContainerViewHolder(
    view: View,
    viewHolderFactory: ViewHolderFactory,
    viewHolderBinder: ViewHolderBinder
) : BookSectionCardContainerViewHolder<NoActionBookSectionCardContainerAdapterItem>(
    view = view,
    viewHolderFactory = viewHolderFactory,
    viewHolderBinder = viewHolderBinder
) {

    override fun bind(item: NoActionBookSectionCardContainerAdapterItem) {
        // submitList replaces the inner row's cards with the books of the item now bound.
        adapter.submitList(item.books)
    }
}
