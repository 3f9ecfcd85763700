/*
 * Delegate adapter that builds and binds quote view holders for StateFullQuoteItem models. Each
 * holder receives the same action callback, so clicks from any row reach one handler.
 */
package ru.calvovel.android.bookcard.presentation.ui.quotes

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.calvovel.android.bookcard.databinding.ListItemStatefullQuoteBinding
import ru.calvovel.android.bookcard.presentation.createContextWithBookcardTheme
import ru.calvovel.android.bookcard.presentation.model.BookAction
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class StateFullQuotesAdapter(
    private val onAction: (BookAction.QuoteAction)->Unit
): DelegateAdapter<StateFullQuoteItem, StateFullQuotesViewHolder>(StateFullQuoteItem::class.java) {
    override fun bindViewHolder(
        model: StateFullQuoteItem,
        viewHolder: StateFullQuotesViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are ignored, so every update rebinds the whole row.
        viewHolder.bind(model)
    }

    override fun createViewHolder(parent: ViewGroup): StateFullQuotesViewHolder {
        // Inflating with the themed context lets the holder's colour attributes resolve against
        // the bookcard theme.
        val themedContext = parent.context.createContextWithBookcardTheme()
        val binding = ListItemStatefullQuoteBinding.inflate(
            LayoutInflater.from(themedContext), parent, false)
        return StateFullQuotesViewHolder(
            binding = binding,
            action = onAction
        )
    }
}
