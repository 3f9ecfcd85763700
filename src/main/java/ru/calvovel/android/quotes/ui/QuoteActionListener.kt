/*
 * Callbacks for opening a quote and for liking it in a card-stack direction.
 */
package ru.calvovel.android.quotes.ui

import ru.calvovel.android.quotes.domain.models.RandomQuote
import ru.calvovel.android.quotes.ui.cardstack.Direction

interface QuoteActionListener {
    fun openQuote(quote: RandomQuote)
    fun likeQuote(quote: RandomQuote, direction: Direction)
}
