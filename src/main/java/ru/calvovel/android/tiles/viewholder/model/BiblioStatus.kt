/*
 * Closed set of four library request states, each carrying display text.
 */
package ru.calvovel.android.tiles.viewholder.model

sealed interface BiblioStatus {
    /**
     * Requested and declined also carry a link string.
     */
    data class BookRequested(val text: CharSequence, val link: String) : BiblioStatus
    data class BookIssued(val text: String) : BiblioStatus
    data class BookReturned(val text: String) : BiblioStatus
    data class BookDeclined(val text: CharSequence, val link: String) : BiblioStatus
}
