/*
 * Starts a text selection on long press. It resolves the page under the touch, gives haptic
 * feedback and notifies the gesture coordinator. It then records the start page and offset in the
 * shared refs and marks the drag state as dragging at the press point. Finally it calls onStarted
 * and starts the selection in the controller.
 */
package ru.calvovel.android.reader.readernew.ui.components.selection

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import kotlin.jvm.internal.Ref
import ru.calvovel.android.reader.readernew.ui.components.gesture.ReaderGestureCoordinator

class LongPressStartHandler(
    private val listState: LazyListState,
    private val mirrored: Boolean,
    private val haptics: HapticFeedback,
    private val gestureCoordinator: ReaderGestureCoordinator,
    private val startPage: Ref.IntRef,
    private val startPageOffset: Ref.IntRef,
    private val dragState: SelectionDragState,
    private val onStarted: () -> Unit,
    private val selectionController: NewSelectionController
) : (Offset) -> Unit {

    override fun invoke(offset: Offset) {
        // When no page resolves at the touch point, the press is ignored, with no haptics or state
        // change.
        val (page, pageOffset) = resolvePage(
            listState,
            mirrored,
            offset.x,
            offset.y
        ) ?: return

        haptics.performHapticFeedback(HapticFeedbackType.LongPress)
        gestureCoordinator.onTextSelectionStarted()

        startPage.element = page
        startPageOffset.element = pageOffset

        dragState.isDragging.value = true
        dragState.tipX.floatValue = offset.x
        dragState.tipY.floatValue = offset.y
        onStarted()

        selectionController.startSelection(startPage.element, startPageOffset.element, offset.x, offset.y)
    }
}
