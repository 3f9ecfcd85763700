// Stand-in for the card-stack library's listener (the library is served by no registry).
package ru.calvovel.android.quotes.ui.cardstack

interface CardStackListener {
    fun onCardDragging(direction: Direction?, ratio: Float)

    fun onCardSwiped(direction: Direction, position: Int)

    fun onCardRewound()

    fun onCardCanceled()
}
