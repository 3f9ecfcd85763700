package ru.calvovel.android.reader.readernew.additional.noteeditor

import androidx.compose.runtime.Immutable
import ru.calvovel.android.reader.readernew.additional.noteeditor.domain.model.Note

/**
 * What the note editor shows: the prepared note and where the editor was opened from, which picks
 * the sheet size.
 */
@Immutable
data class NoteEditorArgs(
    val note: Note,
    val source: NoteEditorSource,
) {
    enum class NoteEditorSource {
        Reader,
        Quotes,
    }
}
