package ru.calvovel.android.reader.readernew.additional.lists

import ru.calvovel.android.reader.entities.ReaderSelectionNote
import ru.calvovel.android.reader.entities.ReaderTocItem

/**
 * Side effects raised by the lists screen.
 */
sealed interface ReaderListsEvent {
    /** Steps the reading position to a TOC entry. */
    data class NavigateToTocItem(val item: ReaderTocItem) : ReaderListsEvent

    /** Steps the reading position to a quote/bookmark/text-link. */
    data class NavigateToSelection(val note: ReaderSelectionNote) : ReaderListsEvent

    /** Opens the share sheet for a quote. */
    data class ShareQuote(val note: ReaderSelectionNote) : ReaderListsEvent

    /** Opens the edit-note sheet for a quote. */
    data class EditNote(val note: ReaderSelectionNote) : ReaderListsEvent

    /** Requests exporting quotes as a file with the given name and content. */
    data class RequestExportQuotes(
        val filename: String,
        val content: String,
    ) : ReaderListsEvent

    /** Lists screen closed. */
    data object Closed : ReaderListsEvent
}
