/*
 * Supplies two remembered fling behaviors for Compose lazy lists: one scales the fling velocity
 * before passing it to the platform default, and one snaps a single item to the viewport center.
 * The snapping behavior reads the list's live layout info each time a fling ends and feeds the
 * resulting offset to snapFlingBehavior with a spline decay and a linear 300 ms tween. Each object
 * is rebuilt only when its remember keys change.
 */
package ru.calvovel.android.reader.readernew.ui.components.render.utils

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.snapFlingBehavior
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlin.math.abs

/**
 * Wraps the default fling behavior, scaling the initial fling velocity by [dampingFactor].
 */
@Composable
fun rememberDampedFlingBehavior(
    dampingFactor: Float = 0.5f
): FlingBehavior {
    // Read outside remember because it is itself composable, and used as a key so the wrapper
    // follows any change to the default.
    val baseBehavior = ScrollableDefaults.flingBehavior()

    return remember(baseBehavior, dampingFactor) {
        object : FlingBehavior {
            override suspend fun ScrollScope.performFling(initialVelocity: Float): Float {
                // A 2000 px/s fling with factor 0.5 becomes 1000 px/s; the base behavior's
                // leftover velocity is returned unscaled.
                val dampenedVelocity = initialVelocity * dampingFactor
                return with(baseBehavior) {
                    performFling(dampenedVelocity)
                }
            }
        }
    }
}

/**
 * Creates a fling behavior that snaps to the item nearest the viewport center,
 * or to the next/previous item when the fling is fast enough.
 */
@Composable
fun rememberOnePageSnapBehavior(listState: LazyListState): TargetedFlingBehavior {
    val decayAnimationSpec: DecayAnimationSpec<Float> = rememberSplineBasedDecay()
    val density = LocalDensity.current
    // Velocities arrive in pixels per second, so 300 dp at density 2 gives a 600 px threshold.
    val velocityThreshold = with(density) { 300.dp.toPx() }

    val snapLayoutInfoProvider = remember(listState, velocityThreshold) {
        object : SnapLayoutInfoProvider {
            override fun calculateSnapOffset(velocity: Float): Float {
                val layoutInfo = listState.layoutInfo
                val visibleItems = layoutInfo.visibleItemsInfo
                if (visibleItems.isEmpty()) return 0f

                // Viewport start 0 and end 1000 give a center of 500.
                val viewportCenter = (layoutInfo.viewportStartOffset + layoutInfo.viewportEndOffset) / 2f

                val closestItem = visibleItems.minBy {
                    abs(it.offset + it.size / 2f - viewportCenter)
                }

                var itemToSnap = closestItem

                // At or above the threshold, the first item past the center in the fling direction
                // is chosen; if none is visible, the closest item stays.
                if (!(abs(velocity) < velocityThreshold)) {
                    if (velocity > 0) { // Scrolling down/right
                        val nextItem = visibleItems.firstOrNull { it.offset + it.size / 2f > viewportCenter }
                        if (nextItem != null) {
                            itemToSnap = nextItem
                        }
                    } else { // Scrolling up/left
                        val prevItem = visibleItems.lastOrNull { it.offset + it.size / 2f < viewportCenter }
                        if (prevItem != null) {
                            itemToSnap = prevItem
                        }
                    }
                }

                // Signed distance to scroll: an item at offset 700 with size 400 has its center at
                // 900, so 900 - 500 = 400.
                return itemToSnap.offset + itemToSnap.size / 2f - viewportCenter
            }

            override fun calculateApproachOffset(velocity: Float, decayOffset: Float): Float {
                // No approach distance is added, so the list snaps directly to the offset above.
                return 0f
            }
        }
    }

    return remember(snapLayoutInfoProvider, decayAnimationSpec) {
        snapFlingBehavior(
            snapLayoutInfoProvider = snapLayoutInfoProvider,
            decayAnimationSpec = decayAnimationSpec,
            snapAnimationSpec = tween(durationMillis = 300, easing = LinearEasing)
        )
    }
}
