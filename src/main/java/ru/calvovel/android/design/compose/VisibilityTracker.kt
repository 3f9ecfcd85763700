package ru.calvovel.android.design.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow

internal fun VisibilityTracker(
    parentBoundsProvider: () -> Rect?,
    onBecameFullyVisible: () -> Unit,
    visibilityPhase: MutableState<VisibilityPhase>
): (LayoutCoordinates) -> Unit {
    return tracker@{ coords ->
        val visibleBounds = parentBoundsProvider.invoke() ?: return@tracker
        val bounds = coords.boundsInWindow()
        // Only the two left corners are tested, so the element's right edge may lie outside the
        // bounds.
        val fullyVisible = visibleBounds.contains(bounds.topLeft) && visibleBounds.contains(bounds.bottomLeft)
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
