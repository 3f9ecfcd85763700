/*
 * Turns a long press followed by a drag into text selection across the pages of a lazy list. The
 * press finds the page under the pointer with resolvePage, stores the tip in the shared
 * SelectionDragState and starts the NewSelectionController. Later moves, thinned by time and
 * distance, go to onDrag, and end or cancel finish the drag and report a SelectionInfo. The
 * ReaderGestureCoordinator can veto a start and is told when selection starts and stops.
 */
package ru.calvovel.android.reader.readernew.ui.components.selection

import android.os.SystemClock
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import ru.calvovel.android.reader.gesture.selection.model.SelectionInfo
import ru.calvovel.android.reader.readernew.ui.components.gesture.ReaderGestureCoordinator

val DragSlop = 25.dp

@Composable
fun Modifier.readerSelectionGestures(
    selectionController: NewSelectionController,
    listState: LazyListState,
    coordinator: ReaderGestureCoordinator,
    mirrored: Boolean,
    onComposeSelectionReady: (SelectionInfo) -> Unit,
    onSelectionStartReset: () -> Unit,
    dragState: SelectionDragState,
): Modifier {
    val haptic = LocalHapticFeedback.current

    // Keyed on mirrored, so changing it restarts this block and resets the local state below.
    return pointerInput(mirrored) {
        val dragSlopPx = DragSlop.toPx()
        // Stays -1 unless a press resolved to a page, and moves are ignored while it is negative.
        var startPageIndex = -1
        var selStartPageIndex = -1
        // Last accepted position and time. A new press does not reset them, so a gesture's first
        // move is measured from the previous gesture's last accepted point, or from 0,0.
        var lastViewportX = 0f
        var lastViewportY = 0f
        var lastUpdateTimeMs = 0L

        // A blocked or unresolved press returns before any state changes, yet onDragEnd or
        // onDragCancel still runs and reports SelectionInfo.NONE.
        detectDragGesturesAfterLongPress(
            onDragStart = { start ->
                if (coordinator.isSelectionBlocked()) return@detectDragGesturesAfterLongPress

                val (pageIndex, offset) = resolvePage(listState, mirrored, start.x, start.y)
                    ?: return@detectDragGesturesAfterLongPress
                startPageIndex = pageIndex
                selStartPageIndex = pageIndex
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                coordinator.notifySelectionStarted()
                onSelectionStartReset()

                val viewportTipX = if (mirrored) start.x else start.x - offset
                val viewportTipY = if (mirrored) start.y - offset else start.y
                dragState.tipX.floatValue = viewportTipX
                dragState.tipY.floatValue = viewportTipY
                dragState.isDragging.value = true
                selectionController.onLongPress(viewportTipX, viewportTipY, pageIndex, offset)
                val selectionInfo = selectionController.finishComposeSelection()
                if (selectionInfo != null) {
                    // The press's selection is reported at once if the controller has one.
                    // Otherwise the first report comes when the drag ends.
                    onComposeSelectionReady(selectionInfo)
                }
            },
            onDragEnd = {
                dragState.isDragging.value = false
                val selectionInfo = selectionController.finishDrag()
                startPageIndex = -1
                coordinator.setSelectionActive(false)
                onComposeSelectionReady(selectionInfo ?: SelectionInfo.NONE)
            },
            onDragCancel = {
                dragState.isDragging.value = false
                val selectionInfo = selectionController.finishDrag()
                startPageIndex = -1
                coordinator.setSelectionActive(false)
                onComposeSelectionReady(selectionInfo ?: SelectionInfo.NONE)
            },
        ) { change, _ ->
            if (startPageIndex < 0) return@detectDragGesturesAfterLongPress
            if (!selectionController.isActive) return@detectDragGesturesAfterLongPress

            // throttle updates to roughly one per frame
            val now = SystemClock.uptimeMillis()
            // Drops moves within 16 ms of the last accepted one. The time only advances once the
            // slop check below also passes.
            if (now - lastUpdateTimeMs < 16L) return@detectDragGesturesAfterLongPress

            val dx = change.position.x - lastViewportX
            val dy = change.position.y - lastViewportY
            // Takes the delta on the axis that moved more: dx 10 and dy -30 give -30. At density 2
            // the slop is 50 px, so that move is dropped.
            val distance = if (kotlin.math.abs(dx) > kotlin.math.abs(dy)) dx else dy
            if (kotlin.math.abs(distance) < dragSlopPx) return@detectDragGesturesAfterLongPress
            // Only accepted moves are recorded, so small steps add up against the last accepted
            // point until they pass the slop.
            lastUpdateTimeMs = now
            lastViewportX = change.position.x
            lastViewportY = change.position.y

            // If the pointer is over no visible page, the update is skipped, though the time and
            // point were already advanced.
            val (pageIndex, offset) = resolvePage(listState, mirrored, change.position.x, change.position.y)
                ?: return@detectDragGesturesAfterLongPress

            val viewportTipX = if (mirrored) change.position.x else change.position.x - offset
            val viewportTipY = if (mirrored) change.position.y - offset else change.position.y
            dragState.tipX.floatValue = viewportTipX
            dragState.tipY.floatValue = viewportTipY
            selectionController.onDrag(viewportTipX, viewportTipY, pageIndex, offset)
        }
    }
}

@Composable
fun rememberSelectionDragState(): SelectionDragState =
    remember { SelectionDragState(mutableStateOf(false), mutableFloatStateOf(0f), mutableFloatStateOf(0f)) }

/**
 * isVertical picks the axis. The first visible item whose span [offset, offset + size) holds the
 * coordinate wins, so a point on a boundary goes to the later page: with 800-tall items at 0 and
 * 800, y = 800 gives the second. Horizontal results carry offset 0, and if no item holds the point
 * the result is null.
 */
fun resolvePage(listState: LazyListState, isVertical: Boolean, x: Float, y: Float): Pair<Int, Int>? {
    val coord = if (isVertical) y else x
    val page = listState.layoutInfo.visibleItemsInfo
        .firstOrNull { coord >= it.offset && coord < it.offset + it.size }
        ?: return null
    return page.index to (if (isVertical) page.offset else 0)
}

/**
 * Maps each visible page index to its offset in first-seen order. When an index repeats, the
 * offset closest to zero wins, so -40 beats 760.
 */
fun visiblePageOffsets(listState: LazyListState): Map<Int, Int> {
    val visibleItems = listState.layoutInfo.visibleItemsInfo
    if (visibleItems.isEmpty()) return emptyMap()
    val offsets = LinkedHashMap<Int, Int>(visibleItems.size)
    for (item in visibleItems) {
        val existing = offsets[item.index]
        // keep the offset closest to zero for each page index
        if (existing == null || kotlin.math.abs(item.offset) < kotlin.math.abs(existing)) {
            offsets[item.index] = item.offset
        }
    }
    return offsets
}
