/*
 * Handles BookSectionAdapterItem rows. It inflates item_book_section into a BookSectionViewHolder
 * that also receives the injected SectionNavigator, then forwards each item to the holder's bind.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.inflate
import ru.calvovel.android.user.mybooks.R
import ru.calvovel.android.user.mybooks.navigator.SectionNavigator
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.BookSectionAdapterItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.BookSectionViewHolder

class BookSectionDelegateAdapter(
    private val sectionNavigator: SectionNavigator
) : DelegateAdapter<BookSectionAdapterItem, BookSectionViewHolder>(BookSectionAdapterItem::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Each holder created here gets the same SectionNavigator instance, the one this delegate
        // was constructed with.
        return BookSectionViewHolder(parent.inflate(R.layout.item_book_section), sectionNavigator)
    }

    override fun bindViewHolder(
        model: BookSectionAdapterItem,
        viewHolder: BookSectionViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are ignored, so each bind call hands the full model over, even for partial
        // updates.
        viewHolder.bind(model)
    }
}
