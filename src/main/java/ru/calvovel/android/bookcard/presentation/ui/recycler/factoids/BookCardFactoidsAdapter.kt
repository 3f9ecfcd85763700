/*
 * Supplies the factoids row to the delegate-based list: the base class is given FactoidsItem's
 * class, and the adapter inflates the row and passes each item to BookCardFactoidsViewHolder. The
 * one click listener passed in is shared by every holder it creates.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.factoids

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemBookcardFactoidsBinding
import ru.calvovel.android.bookcard.presentation.createContextWithBookcardTheme
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class BookCardFactoidsAdapter(
    private val genericBookItemClickListener: GenericBookItemClickListener
) : DelegateAdapter<FactoidsItem, BookCardFactoidsViewHolder>(FactoidsItem::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        BookCardFactoidsViewHolder(
            binding = ListItemBookcardFactoidsBinding.inflate(
                LayoutInflater.from(parent.context.createContextWithBookcardTheme()),
                parent,
                false
            ),
            genericBookItemClickListener = genericBookItemClickListener
        )

    /**
     * Payloads are ignored, so each bind redraws the whole row.
     */
    override fun bindViewHolder(
        model: FactoidsItem,
        viewHolder: BookCardFactoidsViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }
}
