/*
 * Reacts to card stack events, and only a swipe does anything. A swipe may request more quotes,
 * shows the placeholder after the last card, and passes the swiped quote with its direction to the
 * action listener.
 */
package ru.calvovel.android.store.holders

import android.view.View
import ru.calvovel.android.store.views.cardstackview.CardStackListener
import ru.calvovel.android.store.views.cardstackview.Direction

class TinderQuotesHolderInitClosure(private val holder: TinderQuotesHolder) :
    CardStackListener {

    override fun onCardDragging(direction: Direction?, ratio: Float) {}

    override fun onCardSwiped(direction: Direction, position: Int) {
        if (holder.quotesAdapter.getItemCount() <= position) {
            return
        }
        // Load more quotes when only a few cards are left
        if (holder.quotesAdapter.getItemCount() - position < 5) {
            holder.fetchListener?.fetchQuotes()
        }
        // Swiping the last card, for example position 9 of 10, empties the stack, so stubBinding
        // must already be set.
        if (position + 1 == holder.quotesAdapter.getItemCount()) {
            holder.quotesPlaceholder.visibility = View.VISIBLE
            holder.stubBinding.cardStackView.visibility = View.GONE
        }
        holder.actionListener?.likeQuote(holder.quotesAdapter.getQuotes().get(position), direction)
    }

    override fun onCardRewound() {}

    override fun onCardCanceled() {}
}
