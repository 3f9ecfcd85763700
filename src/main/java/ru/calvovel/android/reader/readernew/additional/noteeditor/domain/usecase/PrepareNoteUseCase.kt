/*
 * Hands the optional existing selection note to the repository and returns whatever note it
 * yields, including null.
 */
package ru.calvovel.android.reader.readernew.additional.noteeditor.domain.usecase

import ru.calvovel.android.reader.entities.ReaderSelectionNote
import ru.calvovel.android.reader.readernew.additional.noteeditor.domain.model.Note
import ru.calvovel.android.reader.readernew.additional.noteeditor.domain.repository.NoteEditorRepository

class PrepareNoteUseCase(private val repository: NoteEditorRepository) {
    /**
     * No null check here, so callers must handle a missing note.
     */
    operator fun invoke(existing: ReaderSelectionNote? = null): Note? =
        repository.getOrCreate(existing)
}
