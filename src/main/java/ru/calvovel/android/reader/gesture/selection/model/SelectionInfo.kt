/*
 * Holds the rendered pieces of a selection and its vertical bounds. It turns the selection into a
 * note through a commit function that is supplied from outside. The caller sets that function
 * before calling commit. Once a note exists, getContainedText reads the text from the note rather
 * than joining the pieces.
 */
package ru.calvovel.android.reader.gesture.selection.model

import ru.calvovel.android.reader.entities.ReaderSelectionNote
import ru.calvovel.android.reader.gesture.selection.picker.PickerState

class SelectionInfo(
    val renderInfo: List<SelectionRenderInfo>,
    val selectionTop: Float,
    val selectionBottom: Float,
) {
    var selectionNote: ReaderSelectionNote? = null
        private set

    internal var commitFunction: ((needToSave: Boolean) -> ReaderSelectionNote?)? = null

    fun setCommitFunction(commit: (needToSave: Boolean) -> ReaderSelectionNote?) {
        commitFunction = commit
    }

    // The note is created only once; later commits keep the first result
    fun commit(needToSave: Boolean = true) {
        if (selectionNote == null) {
            // If no function is set, or the function returns null, the note stays null, so a later
            // commit can try again.
            selectionNote = commitFunction?.invoke(needToSave)
        }
    }

    fun getContainedText(): String {
        if (selectionNote == null) {
            return renderInfo.fold("") { acc, info ->
                acc + info.selection.content
            }
        }
        // Throws if the committed note carries no selection text.
        return selectionNote!!.selectionText!!
    }

    fun getSelectionForPicker(state: PickerState): SelectionRenderInfo? {
        // An empty selection, such as NONE, fails this check and throws.
        check(renderInfo.isNotEmpty()) { "Unable getting selection info for picker from empty" }
        return when (state) {
            PickerState.START ->
                renderInfo.firstOrNull()
            PickerState.END ->
                renderInfo.lastOrNull()
        }
    }

    companion object {
        /** An empty selection (nothing selected); a new instance each time, as a note can be committed on it. */
        val NONE: SelectionInfo
            get() = SelectionInfo(emptyList(), 0f, 0f)
    }
}
