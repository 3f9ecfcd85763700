/*
 * Delegate adapter for the row that holds the horizontal quotes list. It inflates the container
 * with the bookcard theme and hands the quote action callback and the generic book click listener
 * to the holder. The holder uses them to build its nested adapter, and every bind passes the
 * item's quotes list on to it.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.quote

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.calvovel.android.bookcard.databinding.ListItemBookCardQuotesContainerBinding
import ru.calvovel.android.bookcard.domain.QuotesContainerItem
import ru.calvovel.android.bookcard.presentation.createContextWithBookcardTheme
import ru.calvovel.android.bookcard.presentation.model.BookAction
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

internal class QuotesContainerAdapter(
    private val action: (BookAction.QuoteAction) -> Unit,
    private val genericBookItemClickListener: GenericBookItemClickListener
) : DelegateAdapter<QuotesContainerItem, QuotesContainerViewHolder>(
    modelClass = QuotesContainerItem::class.java
) {
    override fun createViewHolder(parent: ViewGroup): QuotesContainerViewHolder {
        // attachToParent is false because RecyclerView attaches item views itself.
        val binding = ListItemBookCardQuotesContainerBinding.inflate(
            LayoutInflater.from(parent.context.createContextWithBookcardTheme()),
            parent,
            false
        )
        // Both callbacks are passed down so that the quote cards and the trailing more-row send
        // their events to the same handlers as the rest of the screen.
        return QuotesContainerViewHolder(
            binding = binding,
            action = action,
            genericBookItemClickListener = genericBookItemClickListener,
        )
    }

    override fun bindViewHolder(
        model: QuotesContainerItem,
        viewHolder: QuotesContainerViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are ignored, so each bind submits the full quotes list again.
        viewHolder.bind(model)
    }
}
