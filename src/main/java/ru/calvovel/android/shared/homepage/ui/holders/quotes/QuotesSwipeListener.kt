/*
 * Passes card stack events to QuotesItemViewHolder; only finished swipes are acted on, while
 * dragging, rewinds and cancels are ignored.
 */
package ru.calvovel.android.shared.homepage.ui.holders.quotes

import ru.calvovel.android.quotes.ui.cardstack.CardStackListener
import ru.calvovel.android.quotes.ui.cardstack.Direction

class QuotesSwipeListener(
    private val holder: QuotesItemViewHolder
) : CardStackListener {

    override fun onCardDragging(direction: Direction?, ratio: Float) = Unit

    override fun onCardSwiped(direction: Direction, position: Int) {
        holder.onCardWipeAction(direction, position)
    }

    override fun onCardRewound() = Unit

    override fun onCardCanceled() = Unit
}
