/*
 * Handles quote card actions by sending analytics events and, when allowed, opening the book card
 * for the quote's artId. Likes only record analytics. Opening records an event and then asks
 * AppNavigator for the book card, tagged with the quote source.
 */
package ru.calvovel.android.quotes.ui.listeners

import ru.calvovel.android.analytics.di.Analytics
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.quotes.domain.models.RandomQuote
import ru.calvovel.android.quotes.ui.QuoteActionListener
import ru.calvovel.android.quotes.ui.cardstack.Direction

class QuoteActionListenerImpl(
    private val appNavigator: AppNavigator,
    private val shouldOpenQuote: Boolean,
) : QuoteActionListener {

    override fun likeQuote(quote: RandomQuote, direction: Direction) {
        // Left reports a quote that was not liked, and Right reports a liked book quote by artId.
        // Any other direction records nothing.
        when (direction) {
            Direction.Left -> Analytics.appAnalytics.trackQuoteWasLiked(false)
            Direction.Right -> Analytics.appAnalytics.trackBookQuoteWasLiked(quote.artId)
            else -> return
        }
    }

    override fun openQuote(quote: RandomQuote) {
        // With shouldOpenQuote false, neither the event nor navigation happens.
        if (!shouldOpenQuote) {
            return
        }
        Analytics.appAnalytics.trackBookCardOpenFromQuote(quote.artId)
        appNavigator.openBookCardFragment(
            bookId = quote.artId,
            isAudio = false,
            source = SourceInternal.Quote,
            sourceDetails = null,
            operationId = "quote"
        )
    }
}
