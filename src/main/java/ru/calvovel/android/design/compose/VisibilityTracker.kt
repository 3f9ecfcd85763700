package ru.calvovel.android.design.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.positionInWindow

internal fun VisibilityTracker(
    parentBoundsProvider: () -> Rect?,
    onBecameFullyVisible: () -> Unit,
    visibilityPhase: MutableState<VisibilityPhase>
): (LayoutCoordinates) -> Unit {
    return tracker@{ coords ->
        val visibleBounds = parentBoundsProvider.invoke() ?: return@tracker
        val bounds = coords.boundsInWindow()
        // The two left corners are tested and the element's unclipped right edge must also lie
        // within the bounds; boundsInWindow is clipped by clipping ancestors such as a row.
        val fullyVisible = visibleBounds.contains(bounds.topLeft) && visibleBounds.contains(bounds.bottomLeft) &&
            coords.positionInWindow().x + coords.size.width <= visibleBounds.right
        val isVisible = visibleBounds.overlaps(bounds)

        val newPhase = when {
            fullyVisible -> VisibilityPhase.FULLY_VISIBLE
            isVisible -> VisibilityPhase.PARTIALLY_VISIBLE
            else -> VisibilityPhase.NOT_VISIBLE
        }

        // Fires only on the transition into FULLY_VISIBLE, not on every layout pass while it stays
        // fully visible.
        if (visibilityPhase.value != VisibilityPhase.FULLY_VISIBLE &&
            newPhase == VisibilityPhase.FULLY_VISIBLE) {
            onBecameFullyVisible.invoke()
        }

        visibilityPhase.value = newPhase
    }
}
