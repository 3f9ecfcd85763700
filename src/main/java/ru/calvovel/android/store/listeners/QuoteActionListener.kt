package ru.calvovel.android.store.listeners

import ru.calvovel.android.core.models.RandomQuote
import ru.calvovel.android.quotes.ui.cardstack.Direction

/**
 * Reacts to swipes and taps on quote cards.
 */
interface QuoteActionListener {

    /**
     * Called on swipe quote card to be liked or disliked
     *
     * @param quote     object
     * @param direction Left if disliked quote, Right if liked quote
     */
    fun likeQuote(quote: RandomQuote, direction: Direction)

    /**
     * Called when the quote card itself is tapped rather than swiped.
     */
    fun openQuote(quote: RandomQuote)
}
