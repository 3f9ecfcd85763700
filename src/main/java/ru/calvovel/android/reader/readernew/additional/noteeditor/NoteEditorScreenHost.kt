/*
 * Opens a note editor in a bottom sheet for either an existing quote note or the current reader
 * selection. Each open path asks prepareNote for a Note and shows nothing when it returns null.
 * Otherwise it calls show with NoteEditorArgs, which carry the note and where the editor was
 * opened from. Content builds a view model from the note and saveNote. resolveDisplayStrategy
 * picks the sheet from the same source.
 */
package ru.calvovel.android.reader.readernew.additional.noteeditor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.reader.entities.ReaderSelectionNote
import ru.calvovel.android.reader.readernew.additional.noteeditor.domain.usecase.PrepareNoteUseCase
import ru.calvovel.android.reader.readernew.additional.noteeditor.domain.usecase.SaveNoteUseCase
import ru.calvovel.android.reader.readernew.additional.noteeditor.presentation.NoteEditorViewModel
import ru.calvovel.android.reader.readernew.additional.noteeditor.ui.NoteEditorScreen
import ru.calvovel.android.reader.readernew.ui.components.screen.ReaderScreenDisplayStrategy
import ru.calvovel.android.reader.readernew.ui.components.screen.ReaderScreenHost

/**
 * Host note editor screen in a bottom sheet.
 */
@Stable
class NoteEditorScreenHost(
    private val prepareNote: PrepareNoteUseCase,
    private val saveNote: SaveNoteUseCase,
) : ReaderScreenHost<NoteEditorArgs, Unit>() {

    /**
     * Both strategies are built once per host and reused by resolveDisplayStrategy on every open.
     */
    private val readerSheetStrategy = ReaderScreenDisplayStrategy.BottomSheet(0.8f, false)
    private val quotesSheetStrategy = ReaderScreenDisplayStrategy.BottomSheet(1f, false)


    /**
     * Opens the note editor for an existing quote note.
     */
    fun openFromQuotes(existing: ReaderSelectionNote) {
        // A null from prepareNote leaves the editor closed with no other feedback.
        val note = prepareNote(existing) ?: return
        show(NoteEditorArgs(note, NoteEditorArgs.NoteEditorSource.Quotes))
    }

    /**
     * Opens the note editor for the current reader selection.
     */
    fun openFromReader() {
        // Passing null supplies no existing note, so the repository commits the current selection
        // instead.
        val note = prepareNote(null) ?: return
        show(NoteEditorArgs(note, NoteEditorArgs.NoteEditorSource.Reader))
    }

    @Composable
    override fun Content(
        args: NoteEditorArgs,
        onEvent: (Unit) -> Unit
    ) {
        val viewModel = koinViewModel<NoteEditorViewModel>(
            parameters = { parametersOf(args.note, saveNote) }
        )

        // The first callback only hides and drops the edits, while the second saves and then
        // hides.
        NoteEditorScreen(
            viewModel,
            { hide() },
            {
                viewModel.save()
                hide()
            }
        )
    }

    override fun resolveDisplayStrategy(args: NoteEditorArgs, isTablet: Boolean): ReaderScreenDisplayStrategy {
        // The when covers both sources without an else branch, so a new source must add one here.
        return when(args.source) {
            NoteEditorArgs.NoteEditorSource.Reader -> readerSheetStrategy
            NoteEditorArgs.NoteEditorSource.Quotes -> quotesSheetStrategy
        }
    }
}
