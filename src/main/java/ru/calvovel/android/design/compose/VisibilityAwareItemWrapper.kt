package ru.calvovel.android.design.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.onGloballyPositioned

/**
 * A composable wrapper that tracks the visibility of its content.
 *
 * The content is placed in a box whose global position is checked against
 * the parent's bounds. The current [VisibilityPhase] starts as
 * [VisibilityPhase.NOT_VISIBLE] and is kept across recompositions.
 *
 * @param modifier The modifier to be applied to the wrapper container
 * @param onBecameFullyVisible Callback handed to the visibility tracker
 * @param parentBoundsProvider Lambda that provides the parent container's bounds for visibility calculations
 * @param content The composable content to be wrapped and monitored for visibility
 */
@Composable
fun VisibilityAwareItemWrapper(
    modifier: Modifier = Modifier,
    onBecameFullyVisible: () -> Unit,
    parentBoundsProvider: () -> Rect,
    content: @Composable () -> Unit
) {
    // The phase lives outside the tracker's remember so it survives when the tracker is rebuilt
    // for new callbacks or bounds provider.
    val visibilityPhase = remember { mutableStateOf(VisibilityPhase.NOT_VISIBLE) }

    // Keyed on both lambdas: unstable lambdas passed fresh each recomposition rebuild the tracker
    // every time, while the phase above is kept.
    val visibilityTracker = remember(parentBoundsProvider, onBecameFullyVisible) {
        VisibilityTracker(
            parentBoundsProvider = parentBoundsProvider,
            onBecameFullyVisible = onBecameFullyVisible,
            visibilityPhase = visibilityPhase
        )
    }

    // The tracker runs on every global position change of this box, such as scrolling, not only on
    // first layout.
    Box(
        modifier = modifier.onGloballyPositioned(visibilityTracker)
    ) {
        content()
    }
}
