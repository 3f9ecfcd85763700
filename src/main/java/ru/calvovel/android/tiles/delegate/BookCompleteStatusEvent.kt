/*
 * Events for a book's finished flag and its reading progress, each keyed by book id.
 */
package ru.calvovel.android.tiles.delegate

internal sealed interface BookCompleteStatusEvent : GlobalEvent {

    data class IsFinishedChanged(val bookId: Long, val isRead: Int) : BookCompleteStatusEvent

    data class ProgressChanged(val bookId: Long, val progress: Int) : BookCompleteStatusEvent
}
