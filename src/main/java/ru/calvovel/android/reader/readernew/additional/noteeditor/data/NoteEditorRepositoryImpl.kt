/*
 * Connects the note editor to the reader bridge. getOrCreate builds a Note from an existing
 * selection note or a newly committed selection. save writes the edited text back through the
 * bridge for that note's source.
 */
package ru.calvovel.android.reader.readernew.additional.noteeditor.data

import ru.calvovel.android.reader.entities.ReaderSelectionNote
import ru.calvovel.android.reader.readernew.additional.noteeditor.domain.model.Note
import ru.calvovel.android.reader.readernew.additional.noteeditor.domain.repository.NoteEditorRepository
import ru.calvovel.android.reader.readernew.contract.ReaderBridge

internal class NoteEditorRepositoryImpl(
    private val bridge: ReaderBridge,
) : NoteEditorRepository {

    override fun getOrCreate(existing: ReaderSelectionNote?): Note? {
        // With no existing note, the current selection is committed as a note, and a null result
        // returns null.
        val source = existing ?: run {
            bridge.commitCurrentSelectionAsNote()
        } ?: return null
        return Note(
            source = source,
            text = source.getmSelectionNote() ?: "",
            quoteText = source.selectionText ?: "",
            highlightColorClass = source.bookmarkClass,
        )
    }

    override fun save(note: Note, text: String) {
        bridge.saveQuoteNoteText(note.source, text)
    }
}
