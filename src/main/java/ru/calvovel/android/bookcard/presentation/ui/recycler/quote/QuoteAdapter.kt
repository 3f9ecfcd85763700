/*
 * Delegate adapter for single quote cards. It inflates each card with the bookcard theme and sets
 * its width from the parent's measured width. It rebinds every card fully and passes taps to the
 * shared action callback.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.quote

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.calvovel.android.bookcard.R
import ru.calvovel.android.bookcard.domain.QuoteItem
import ru.calvovel.android.bookcard.presentation.createContextWithBookcardTheme
import ru.calvovel.android.bookcard.presentation.model.BookAction
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.isTablet

internal class QuoteAdapter(
    private val action: (BookAction.QuoteAction) -> Unit
) : DelegateAdapter<QuoteItem, QuoteViewHolder>(
    modelClass = QuoteItem::class.java
) {
    override fun createViewHolder(parent: ViewGroup): QuoteViewHolder {
        // The themed context makes the layout's theme attributes resolve against the bookcard
        // theme rather than the parent's own context.
        val view = LayoutInflater.from(parent.context.createContextWithBookcardTheme())
            .inflate(R.layout.list_item_book_card_quote, parent, false)

        // The item width is a share of the parent width, with different proportions applied for tablets and phones
        view.layoutParams.width =
            (parent.measuredWidth * if (parent.context.isTablet()) TABLET_WIDTH_RATIO else PHONE_WIDTH_RATIO).toInt()
        return QuoteViewHolder.create(view, action)
    }

    override fun bindViewHolder(
        model: QuoteItem,
        viewHolder: QuoteViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are ignored, so any change redraws the whole card.
        viewHolder.bind(model)
    }

    companion object {
        private const val PHONE_WIDTH_RATIO = 0.85
        private const val TABLET_WIDTH_RATIO = 0.3
    }
}
