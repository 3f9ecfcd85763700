/*
 * Builds and binds RecyclerView rows for NoActionBookSectionCardContainerAdapterItem models.
 * createViewHolder inflates item_book_section_card_container and gives the view, the factory and
 * the binder to a PostponedBookSectionCardContainerViewHolder, and bindViewHolder passes each
 * model to that holder.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.inflate
import ru.calvovel.android.user.mybooks.R
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.NoActionBookSectionCardContainerAdapterItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.PostponedBookSectionCardContainerViewHolder
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.binder.ViewHolderBinder
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.factory.ViewHolderFactory

/**
 * The same viewHolderFactory and viewHolderBinder instances go to every holder this delegate
 * creates. The class token given to DelegateAdapter names the item type this delegate serves.
 */
class PostponedBookSectionCardContainerDelegateAdapter(
    private val viewHolderFactory: ViewHolderFactory,
    private val viewHolderBinder: ViewHolderBinder
) : DelegateAdapter<NoActionBookSectionCardContainerAdapterItem, PostponedBookSectionCardContainerViewHolder>(
    NoActionBookSectionCardContainerAdapterItem::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PostponedBookSectionCardContainerViewHolder(
            parent.inflate(R.layout.item_book_section_card_container),
            viewHolderFactory,
            viewHolderBinder
        )
    }

    override fun bindViewHolder(
        model: NoActionBookSectionCardContainerAdapterItem,
        viewHolder: PostponedBookSectionCardContainerViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are not read, so every bind, partial or full, passes the whole model to bind.
        viewHolder.bind(model)
    }
}
