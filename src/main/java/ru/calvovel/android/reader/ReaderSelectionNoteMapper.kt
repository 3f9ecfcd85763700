/*
 * Turns a ReaderSelectionNote into a SelectionNote; both methods delegate to
 * ReaderConvertUtils.getInversionNote, so quotes and bookmarks pass through the same conversion.
 */
package ru.calvovel.android.reader

import ru.calvovel.android.core.models.SelectionNote
import ru.calvovel.android.reader.entities.ReaderSelectionNote
import ru.calvovel.android.reader.oldreader.ReaderConvertUtils

class ReaderSelectionNoteMapper {
    fun mapToBookQuote(readerSelectionNote: ReaderSelectionNote): SelectionNote {
        return ReaderConvertUtils.getInversionNote(readerSelectionNote)
    }

    fun mapToBookmark(readerSelectionNote: ReaderSelectionNote): SelectionNote {
        return ReaderConvertUtils.getInversionNote(readerSelectionNote)
    }
}
