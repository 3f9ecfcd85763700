/*
 * Adapts card stack events for a quotes item view holder, passing on only completed swipes; drag,
 * rewind and cancel events do nothing.
 */
package ru.calvovel.android.shared.homepage.ui.holders.quotes

import ru.calvovel.android.quotes.ui.cardstack.CardStackListener
import ru.calvovel.android.quotes.ui.cardstack.Direction

class QuotesItemViewHolderSwipeListenerClosure2x1(
    private val holder: QuotesItemViewHolder
) : CardStackListener {
    override fun onCardDragging(direction: Direction?, ratio: Float) {}

    /**
     * The direction and position go unchanged to the holder's onCardWipeAction.
     */
    override fun onCardSwiped(direction: Direction, position: Int) {
        holder.onCardWipeAction(direction, position)
    }

    override fun onCardRewound() {}

    override fun onCardCanceled() {}
}
