/*
 * Classifies a node as fully, partially or not visible against parent bounds on each layout pass
 * and stores the result in a shared phase state. It invokes a callback only on the transition into
 * full visibility. Comparing against the phase stored by the previous pass keeps the callback from
 * firing on every layout.
 */
package ru.calvovel.android.design.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.positionInWindow

internal class VisibilityTrackerCallback(
    boundsProvider: () -> Rect?,
    onBecameFullyVisible: () -> Unit,
    phaseState: MutableState<VisibilityPhase>
) : Function1<LayoutCoordinates, Unit> {
    private val boundsProvider: () -> Rect?
    private val onBecameFullyVisible: () -> Unit
    private val phaseState: MutableState<VisibilityPhase>
    override fun invoke(coords: LayoutCoordinates) {
        // Without parent bounds, nothing is computed and the stored phase stays unchanged.
        val parent = boundsProvider.invoke() ?: return
        val local = coords.boundsInWindow()
        // The left edge's top and bottom corners are checked and the unclipped right edge must
        // also lie within the parent (boundsInWindow is already clipped by clipping ancestors).
        val fully: Boolean = parent.contains(local.topLeft) && parent.contains(local.bottomLeft) &&
            coords.positionInWindow().x + coords.size.width <= parent.right
        val overlaps = parent.overlaps(local)
        // Example: with a parent right edge of 100, node x of 80 and width of 30, the unclipped
        // right edge is 110, which is greater than 100, so the node is not fully visible; it
        // becomes PARTIALLY_VISIBLE if the clipped bounds still overlap the parent.
        val currentPhase = when {
            fully -> VisibilityPhase.FULLY_VISIBLE
            overlaps -> VisibilityPhase.PARTIALLY_VISIBLE
            else -> VisibilityPhase.NOT_VISIBLE
        }

        val previousPhase = phaseState.value
        // Staying FULLY_VISIBLE across passes does not fire the callback again, but leaving full
        // visibility and re-entering it does.
        if (previousPhase != VisibilityPhase.FULLY_VISIBLE &&
            currentPhase == VisibilityPhase.FULLY_VISIBLE
        ) {
            onBecameFullyVisible.invoke()
        }
        phaseState.value = currentPhase
    }

    init {
        this.boundsProvider = boundsProvider
        this.onBecameFullyVisible = onBecameFullyVisible
        this.phaseState = phaseState
    }
}
