/*
 * Handles each drag event in three steps: it adjusts for movement of the dragging node on screen,
 * records the pointer change in a velocity tracker, and forwards the drag delta to the node's
 * event channel.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import androidx.compose.ui.layout.positionOnScreen
import androidx.compose.ui.node.requireLayoutCoordinates
import kotlin.jvm.internal.Ref

/**
 * The last position is shared through a LongRef holding a packed Offset, so each call sees the
 * position the previous call stored.
 */
internal class DragVelocityTrackingCallback(
    private val node: DragGestureNode,
    private val lastPosition: Ref.LongRef,
    private val velocityTracker: VelocityTracker,
) : (PointerInputChange, Offset) -> Unit {

    override fun invoke(pointerInputChange: PointerInputChange, dragAmount: Offset) {
        // Accumulate how far the node itself moved on screen since the last event.
        val positionOnScreen = node.requireLayoutCoordinates().positionOnScreen()
        if (positionOnScreen != Offset(lastPosition.element)) {
            val offsetShift = positionOnScreen - Offset(lastPosition.element)
            // The shift since the previous call is added to node.H, so H keeps a running total.
            // For a node at (10, 20) that moves to (10, 50), 30 is added to its y.
            node.H = node.H + offsetShift
        }
        lastPosition.element = positionOnScreen.packedValue

        val callbackOffset = node.H
        // The tracker receives the change together with that running offset.
        velocityTracker.addPointerInputChange(
            pointerInputChange,
            callbackOffset
        )
        // trySend never suspends: if u is null nothing is sent, and an event the channel refuses
        // is dropped.
        node.u?.trySend(
            DragEvent.DragDelta(dragAmount, false)
        )
    }
}
