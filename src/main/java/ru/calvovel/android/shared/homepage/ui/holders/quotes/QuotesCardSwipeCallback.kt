package ru.calvovel.android.shared.homepage.ui.holders.quotes

import android.view.View
import ru.calvovel.android.quotes.databinding.StoreRandomQuotesBinding
import ru.calvovel.android.quotes.ui.cardstack.Direction

/**
 * Handles a swipe of the card at the given position, run against the quotes binding; it can load
 * more quotes, swap in the placeholder and report the swipe.
 */
class QuotesCardSwipeCallback (
    private val holder: QuotesItemViewHolder,
    private val direction: Direction,
    private val position: Int
) :
    (StoreRandomQuotesBinding) -> Unit {
    override fun invoke(binding: StoreRandomQuotesBinding) {
        val quotesArt = binding.randomQuote.cardStackView

        // A position past the loaded quotes means the list changed under the swipe; indexing would
        // throw.
        if (holder.adapter.quotes.size <= position) {
            return
        }

        // Request more quotes when only a few cards are left in the stack
        if(holder.adapter.itemCount - position < 5) {
            holder.viewModel.accept(QuotesItemViewModel.UiAction.LoadMore)
        }

        // The last card was swiped: show the placeholder instead of the stack
        if(position + 1 == holder.adapter.itemCount) {
            binding.tvQuotesPlaceholder.visibility = View.VISIBLE
            quotesArt.visibility = View.GONE
        }

        holder.viewModel.accept(
            QuotesItemViewModel.UiAction.SwipeQuote(
                holder.adapter.quotes[position],
                direction
            )
        )
    }
}
