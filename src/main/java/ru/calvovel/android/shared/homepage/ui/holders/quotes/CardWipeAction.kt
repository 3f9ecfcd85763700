/*
 * Builds a binding callback for a card swiped at a position: out-of-range positions are ignored,
 * more quotes are requested near the end, the last card swaps the stack for a placeholder, and the
 * quote and direction are sent to the view model.
 */
package ru.calvovel.android.shared.homepage.ui.holders.quotes

import androidx.core.view.isVisible
import ru.calvovel.android.quotes.databinding.StoreRandomQuotesBinding
import ru.calvovel.android.quotes.domain.models.RandomQuote
import ru.calvovel.android.quotes.ui.cardstack.Direction

private fun CardWipeAction(
    holder: QuotesItemViewHolder,
    position: Int,
    direction: Direction
): (StoreRandomQuotesBinding) -> Unit {
    return lambda@{ binding ->
        val cardStack = binding.randomQuote.cardStackView
        if (holder.adapter.quotes.size <= position) {
            return@lambda
        }
        // Example: with 10 items, positions 6 to 9 request more, since 10 minus 6 is 4.
        if (holder.adapter.itemCount - position < 5) {
            holder.viewModel.accept(QuotesItemViewModel.UiAction.LoadMore)
        }
        if (position + 1 == holder.adapter.itemCount) {
            binding.tvQuotesPlaceholder.isVisible = true
            cardStack.isVisible = false
        }
        holder.viewModel.accept(
            QuotesItemViewModel.UiAction.SwipeQuote(
                quote = holder.adapter.quotes[position] as RandomQuote,
                direction = direction
            )
        )
    }
}
