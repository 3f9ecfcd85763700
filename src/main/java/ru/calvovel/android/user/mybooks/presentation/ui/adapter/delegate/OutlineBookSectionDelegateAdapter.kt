/*
 * Handles OutlineBookSectionAdapterItem rows. It is built like the book section delegate but
 * inflates item_book_section_outline into an OutlineBookSectionViewHolder, and each holder
 * receives the shared SectionNavigator and is bound with the whole item.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.inflate
import ru.calvovel.android.user.mybooks.R
import ru.calvovel.android.user.mybooks.navigator.SectionNavigator
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.OutlineBookSectionAdapterItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.OutlineBookSectionViewHolder

class OutlineBookSectionDelegateAdapter(
    private val sectionNavigator: SectionNavigator
) : DelegateAdapter<OutlineBookSectionAdapterItem, OutlineBookSectionViewHolder>(
    OutlineBookSectionAdapterItem::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Every holder built here gets the same navigator instance that was passed in at
        // construction.
        return OutlineBookSectionViewHolder(
            parent.inflate(R.layout.item_book_section_outline),
            sectionNavigator
        )
    }

    override fun bindViewHolder(
        model: OutlineBookSectionAdapterItem,
        viewHolder: OutlineBookSectionViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads go unused, so partial updates still rebind the full model.
        viewHolder.bind(model)
    }
}
