/*
 * Moves the end of a text selection while dragging. Each pointer change first copies the touch
 * position into the drag state, so the tip follows the finger. The change must then clear a
 * distance threshold and a 50 ms throttle. After that, the page under the finger is resolved, the
 * controller's END side is updated and the visible pages' offsets are synced.
 */
package ru.calvovel.android.reader.readernew.ui.components.selection

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max

class DragUpdateHandler(
    private val dragStarted: Ref.IntRef,
    private val dragState: SelectionDragState,
    private val lastTipX: Ref.FloatRef,
    private val lastTipY: Ref.FloatRef,
    private val threshold: Float,
    private val lastUpdateTime: Ref.LongRef,
    private val listState: LazyListState,
    private val mirrored: Boolean,
    private val selectionController: NewSelectionController
) : (PointerInputChange, Offset) -> Unit {

    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        // A negative value means no drag began, so every update is ignored.
        if (dragStarted.element < 0) return
        val newTipX = change.position.x
        val newTipY = change.position.y

        // Set before the threshold and throttle checks, so the tip tracks the finger even when the
        // selection is not updated.
        dragState.tipX.floatValue = newTipX
        dragState.tipY.floatValue = newTipY

        val dxTip = abs(newTipX - lastTipX.element)
        val dyTip = abs(newTipY - lastTipY.element)

        // Uses the larger of the two axis movements: with threshold 8, dx 5 and dy 6, the event is
        // dropped.
        if (max(dxTip, dyTip) <= threshold) return

        val now = System.currentTimeMillis()
        if (now - lastUpdateTime.element < 50L) return // ~20 FPS

        // When no page resolves under the finger, the update stops here.
        val pageInfo = resolvePage(listState, mirrored, newTipX, newTipY) ?: return
        val (currentPage, currentPageOffset) = pageInfo

        selectionController.update(
            PickerSide.END,
            change.position.x,
            change.position.y,
            currentPage,
            currentPageOffset
        )

        selectionController.syncPageOffsets(visiblePageOffsets(listState))

    }
}
