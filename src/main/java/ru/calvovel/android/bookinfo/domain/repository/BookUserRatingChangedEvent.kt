/*
 * Pairs a book id with the user's new rating for change events.
 */
package ru.calvovel.android.bookinfo.domain.repository

public data class BookUserRatingChangedEvent(
    val bookId: Long,
    val newUserRating: Int
)
