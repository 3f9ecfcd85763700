/*
 * Keeps the note editor's screen state in a state flow. The initial state is built once from the
 * given note. Text edits replace only the text field. Save sends the current text together with
 * the original note to the save use case.
 */
package ru.calvovel.android.reader.readernew.additional.noteeditor.presentation

import androidx.compose.runtime.Stable
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ru.calvovel.android.reader.readernew.additional.noteeditor.domain.model.Note
import ru.calvovel.android.reader.readernew.additional.noteeditor.domain.usecase.SaveNoteUseCase
import ru.calvovel.android.reader.readernew.ui.components.selection.colorFromSelectionClass

@Stable
class NoteEditorViewModel(
    note: Note,
    private val saveNote: SaveNoteUseCase
) : ViewModel() {

    private val mutableState = MutableStateFlow(
        NoteEditorViewState(
            text = note.text,
            // Цитата всегда начинается с отточия.
            quoteText = if (note.quoteText.startsWith("…") || note.quoteText.startsWith("...")) {
                // An empty quote becomes just "…" and "abc" becomes "…abc", while "...abc" is kept
                // unchanged.
                note.quoteText
            } else {
                "…${note.quoteText}"
            },
            highlightColor = colorFromSelectionClass(note.highlightColorClass)
        )
    )
    val state: StateFlow<NoteEditorViewState> = mutableState.asStateFlow()

    private val currentNote = note

    fun onTextChange(value: String) =
        mutableState.update { it.copy(text = value) }

    fun save() {
        // Reads the latest state value, so only edits made before this call are saved.
        saveNote.invoke(currentNote, mutableState.value.text)
    }
}
