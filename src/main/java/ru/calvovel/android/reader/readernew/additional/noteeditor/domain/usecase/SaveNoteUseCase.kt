/*
 * Passes a note and its new text straight to the repository save, with no validation or
 * transformation of its own.
 */
package ru.calvovel.android.reader.readernew.additional.noteeditor.domain.usecase

import ru.calvovel.android.reader.readernew.additional.noteeditor.domain.model.Note
import ru.calvovel.android.reader.readernew.additional.noteeditor.domain.repository.NoteEditorRepository

class SaveNoteUseCase(
    private val repository: NoteEditorRepository
) {
    operator fun invoke(note: Note, text: String) {
        repository.save(note, text)
    }
}
