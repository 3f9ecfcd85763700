/*
 * Turns horizontal drag deltas into a clamped leftward offset for the mini block. It reports
 * reveal changes through the callbacks and sets the shared revealed flag once the drag passes a
 * fifth of the threshold. Once revealed, further drags are ignored.
 */
package ru.calvovel.android.miniartblock.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import kotlin.math.abs

/**
 * Handle drag gesture for swipe mini art block
 */
internal class MiniArtBlockDragHandler(
    private val revealedState: MutableState<Boolean>,
    private val offsetState: MutableState<Float>,
    private val threshold: Float,
    private val callbacks: MiniArtBlockCallbacks
) : (PointerInputChange, Float) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Float) {
        if (revealedState.value) {
            return
        }

        // The offset stays within [-threshold, 0], so only leftward drags move it; e.g. threshold
        // 100, offset -5 and drag -30 give -35.
        val newOffset = (offsetState.value + dragAmount).coerceIn(-threshold, 0f)

        // With threshold 100, -35 is past 20, so the block reveals and returns before the offset
        // is stored.
        if (abs(newOffset) > threshold * SWIPE_TO_REVEAL_THRESHOLD) {
            callbacks.onIsRevealedChanged(true)
            revealedState.value = true
            return
        } else if (newOffset <= -HIDDEN_STATE_THRESHOLD) {
            // Reports only when the offset first crosses -10, not on every later move beyond it.
            if (offsetState.value > -HIDDEN_STATE_THRESHOLD) {
                callbacks.onIsRevealedChanged(true)
            }
        } else if (newOffset >= 0f) {
            callbacks.onIsRevealedChanged(false)
        } else if (change.positionChange() != Offset.Zero) {
            change.consume()
        }

        offsetState.value = newOffset
    }

    companion object {
        private const val SWIPE_TO_REVEAL_THRESHOLD = 0.2f
        private const val HIDDEN_STATE_THRESHOLD = 10
    }
}
