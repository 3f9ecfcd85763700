/*
 * Hosts a nested RecyclerView of quote cards inside one row. One composite adapter per holder
 * handles quote items and the more-row item. It is attached to the inner list when the holder is
 * built, and bind only submits the item's list to it.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.quote

import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemBookCardQuotesContainerBinding
import ru.calvovel.android.bookcard.domain.QuotesContainerItem
import ru.calvovel.android.bookcard.presentation.model.BookAction
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener
import ru.calvovel.android.bookcard.presentation.ui.recycler.morebooks.MoreBooksAdapter
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter

internal class QuotesContainerViewHolder(
    binding: ListItemBookCardQuotesContainerBinding,
    private val action: (BookAction.QuoteAction) -> Unit,
    private val genericBookItemClickListener: GenericBookItemClickListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: QuotesContainerItem) {
        // The nested adapter is reused across binds, so a recycled row receives the new row's list
        // through submitList.
        adapter.submitList(item.quotes)
    }

    /**
     * The adapter is first used in init, so it is built when the holder is constructed.
     */
    private val adapter by lazy {
        CompositeAdapter.Builder()
            .add(QuoteAdapter(action))
            // The "watch all quotes" row that follows eight or more quotes (a MoreBooksItem).
            .add(MoreBooksAdapter(genericBookItemClickListener))
            .build()
    }

    init {
        binding.recyclerViewBookCardQuotes.apply {
            adapter = this@QuotesContainerViewHolder.adapter
            // The inner list's size is treated as independent of its contents.
            setHasFixedSize(true)
        }
    }
}
