package ru.calvovel.android.reader.readernew.additional.noteeditor.domain.repository

import ru.calvovel.android.reader.entities.ReaderSelectionNote
import ru.calvovel.android.reader.readernew.additional.noteeditor.domain.model.Note

/**
 * Source of notes for the editor; a null from getOrCreate means there is no note to edit.
 */
interface NoteEditorRepository {
    /** Возвращает заметку для [existing] или новую; может вернуть null. */
    fun getOrCreate(existing: ReaderSelectionNote? = null): Note?

    /** Сохраняет текст заметки. */
    fun save(note: Note, text: String)
}
