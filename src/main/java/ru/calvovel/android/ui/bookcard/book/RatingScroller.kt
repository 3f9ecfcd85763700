/*
 * Lets a caller ask for the view to scroll to the rating section.
 */
package ru.calvovel.android.ui.bookcard.book

interface RatingScroller {
    fun scrollToRating()
}
