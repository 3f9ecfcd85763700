/*
 * Reacts to quote card gestures by sending analytics events and, when allowed, opening the card of
 * the quoted book.
 */
package ru.calvovel.android.store.listeners.impls

import ru.calvovel.android.analytics.di.Analytics
import ru.calvovel.android.core.models.RandomQuote
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.store.listeners.QuoteActionListener
import ru.calvovel.android.store.views.cardstackview.Direction

class QuoteActionListenerImpl(
    private val appNavigator: AppNavigator,
    private val shouldOpenQuote: Boolean)
    : QuoteActionListener {

    /**
     * A right swipe logs a like for the quote's book by artId, a left swipe logs a like of false,
     * and any other direction is ignored.
     */
    override fun likeQuote(quote: RandomQuote, direction: Direction) {
        if (direction == Direction.Right) {
            Analytics.appAnalytics.trackBookQuoteWasLiked(quote.artId)
        } else if (direction == Direction.Left) {
            Analytics.appAnalytics.trackQuoteWasLiked(false)
        }
    }

    /**
     * Does nothing unless shouldOpenQuote was set at construction; otherwise it tracks the open
     * and then navigates to the book card with artId, false and "quote".
     */
    override fun openQuote(quote: RandomQuote) {
        if (shouldOpenQuote) {
            Analytics.appAnalytics.trackBookCardOpenFromQuote(quote)
            appNavigator.openBookCardFragment(quote.artId, false, "quote")
        }
    }
}
