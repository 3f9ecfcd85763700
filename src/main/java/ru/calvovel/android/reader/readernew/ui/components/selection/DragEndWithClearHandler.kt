/*
 * Ends a selection drag like the plain end handler, with one difference: when release returns no
 * info, it clears the controller's selection. The dragging flag is reset first, and the gesture
 * coordinator is told the gesture ended in every case.
 */
package ru.calvovel.android.reader.readernew.ui.components.selection

import kotlin.jvm.internal.Ref
import ru.calvovel.android.reader.gesture.selection.model.SelectionInfo
import ru.calvovel.android.reader.readernew.ui.components.gesture.ReaderGestureCoordinator

class DragEndWithClearHandler(
    private val dragState: SelectionDragState,
    private val selectionStartPage: Ref.IntRef,
    private val selectionController: NewSelectionController,
    private val onSelectionReleased: (SelectionInfo) -> Unit,
    private val gestureCoordinator: ReaderGestureCoordinator
) : () -> Unit {

    override fun invoke() {
        dragState.isDragging.value = false
        // Skipped when the start page is negative, because then no selection was started.
        if (selectionStartPage.element >= 0) {
            val info = selectionController.release()
            if (info != null) {
                onSelectionReleased(info)
            } else {
                selectionController.clear()
            }
        }
        gestureCoordinator.onGestureEnded()
    }
}
