/*
 * Ends a selection drag by clearing the dragging flag and releasing the selection only when a
 * start page was recorded. Any released info goes to the callback, and the gesture coordinator is
 * told the gesture ended in every case.
 */
package ru.calvovel.android.reader.readernew.ui.components.selection

import kotlin.jvm.internal.Ref
import ru.calvovel.android.reader.gesture.selection.model.SelectionInfo
import ru.calvovel.android.reader.readernew.ui.components.gesture.ReaderGestureCoordinator

class DragEndHandler(
    private val dragState: SelectionDragState,
    private val selectionStartPage: Ref.IntRef,
    private val selectionController: NewSelectionController,
    private val onSelectionReleased: (SelectionInfo) -> Unit,
    private val gestureCoordinator: ReaderGestureCoordinator
) : () -> Unit {

    override fun invoke() {
        dragState.isDragging.value = false
        // A negative start page means no selection was started, so release is skipped.
        if (selectionStartPage.element >= 0) {
            selectionController.release()?.let { info ->
                onSelectionReleased(info)
            }
        }
        gestureCoordinator.onGestureEnded()
    }
}
