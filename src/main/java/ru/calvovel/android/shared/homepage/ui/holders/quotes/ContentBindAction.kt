/*
 * Supplies small callbacks: one gives the card stack the holder's layout manager when content is
 * bound, the other appends strings to a list.
 */
package ru.calvovel.android.shared.homepage.ui.holders.quotes

import ru.calvovel.android.quotes.databinding.StoreRandomQuotesBinding

private fun ContentBindAction(holder: QuotesItemViewHolder): (StoreRandomQuotesBinding) -> Unit {
    return { binding ->
        val cardStack = binding.randomQuote.cardStackView
        cardStack.layoutManager = holder.layoutManager
    }
}

// Collects each received string into the given list
private fun AddToListAction(list: ArrayList<String>): (String) -> Unit {
    return { list.add(it) }
}
