/*
 * Events about a library book, each keyed by the book's id and sent as GlobalEvent values.
 */
package ru.calvovel.android.tiles.delegate

sealed interface LibraryObserverEvent : GlobalEvent {
    data class BookTimeExpired(val bookId: Long) : LibraryObserverEvent
    data class RequestStatusDidChange(val bookId: Long) : LibraryObserverEvent
    /**
     * The error case also carries an error code and an optional message.
     */
    data class ErrorRequestStatusDidChange(
        val bookId: Long,
        val errorCode: Int,
        val errorMessage: String?
    ) : LibraryObserverEvent
}
