/*
 * Shows the toolbar and clears s and t. Then, when the flag v is set and the selection is
 * non-empty, it finds the selected text and asks the manager for a suggestion in a coroutine
 * launched on w. The selectables are sorted by the container coordinates, and the last one with a
 * non-collapsed subselection is found. The first selectable with any subselection is picked only
 * if it is that same one. v is reset to false at the end on every path, so each setting of v leads
 * to at most one request.
 */
package androidx.compose.foundation.text.selection

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import kotlinx.coroutines.launch

/**
 * Shows the selection toolbar and requests a selection suggestion for a non-empty selection
 * that lies within a single selectable.
 */
internal class SelectionSuggestionLambda(
    @JvmField val selectionManager: SelectionManager
):()->Unit {
    override fun invoke() {
        selectionManager.showToolbar = true
        selectionManager.s.value = null
        selectionManager.t.value = null

        if(selectionManager.v
            && selectionManager.isNonEmptySelection()
        ){
            var selectedAnnotatedText: AnnotatedString? = null
            var selectedTextRange: TextRange? = null
            var selectedTextId: Long = 0

            // Iterate all sorted selectables and get the last one with selection
            val selectablesInSelection = selectionManager.a.sort(selectionManager.requireContainerCoordinates())
            val subselections = selectionManager.a.subselections

            // A subselection counts only if its start and end offsets differ; -1 means no
            // selectable has such a subselection and nothing is picked.
            val indexOfLastSelectableInSelection = selectablesInSelection
                .indexOfLast { selectable ->
                    val subselection = subselections[selectable.selectableId]
                    subselection != null && subselection.start.offset != subselection.end.offset
                }

            if(indexOfLastSelectableInSelection!=-1){
                // Only the first selectable with a subselection is looked at; a selection
                // that spans several selectables gets no suggestion
                for (index in selectablesInSelection.indices) {
                    val selectable = selectablesInSelection[index]
                    val subselection = subselections[selectable.selectableId]

                    if (subselection != null) {
                        val text = selectable.getText()
                        val textRange = TextRange(subselection.start.offset, subselection.end.offset)

                        // Example: subselections on sorted selectables 0 and 1 give a last index
                        // of 1, but the loop stops at 0, so nothing is picked; a subselection only
                        // on 1 gives 1 and 1, so 1 is picked. A collapsed subselection before the
                        // last one also stops the loop with nothing picked.
                        if(index>=indexOfLastSelectableInSelection){
                            selectedAnnotatedText = text
                            selectedTextRange = textRange
                            selectedTextId = selectable.selectableId
                        }
                        break
                    }
                }
            }


            // A selectable id of 0, or empty text, counts as no selection.
            if(selectedAnnotatedText != null &&
                (selectedTextRange != null) &&
                selectedTextId != 0L&&
                (selectedAnnotatedText?.length ?: 0) > 0
            ){
                // When w is null no coroutine is launched and no suggestion is requested.
                selectionManager.w?.launch{
                    selectionManager.suggestSelectionForLongPressOrDoubleClick(
                        selectedAnnotatedText,
                        selectedTextRange,
                        selectedTextId
                    )
                }
            }


        }
        selectionManager.v = false

    }
}
