/*
 * Immutable event pairing a book id with its new postponed flag.
 */
package ru.calvovel.android.tiles.domain

data class BookPostponedStatusUpdateInfo(
    val bookId: Long,
    val isPostponed: Boolean,
)
