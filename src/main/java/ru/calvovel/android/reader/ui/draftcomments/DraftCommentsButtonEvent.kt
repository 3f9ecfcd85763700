/*
 * Models the single event of opening draft comments for a chapter of a book.
 */
package ru.calvovel.android.reader.ui.draftcomments

sealed interface DraftCommentsButtonEvent {
    data class OpenDraftComments(
        val bookId: Long,
        val chapter: DraftSolnoVioButtonData
    ) : DraftCommentsButtonEvent
}
