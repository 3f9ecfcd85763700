/*
 * Hosts content in a full-screen box whose vertical pixel offset lives in one shared float state,
 * which drag input, the show animation and the hide animation all write. A derived percent value
 * is built from that offset and the size of one screen percent. The background's alpha fades as
 * that percent grows, and the close callback fires once it reaches 100 in either direction.
 * Setting closing, or the shared closing flag, composes the hide animation, while showing starts
 * the content just above the screen bottom and slides it to zero.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.IntOffset
import kotlinx.coroutines.flow.filter
import ru.calvovel.android.core.utils.extensions.dpToPxExactly
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * DraggableContainer shows [content] that can be dragged vertically and is closed when dragged far enough
 *
 * @param threshold is percent of screen height for closing [content]
 * @param backgroundColor changes alpha while [content] is offset from original position
 * @param showing starts the animation that shows [content] from the bottom of the screen
 * @param closing starts the animation that hides [content]
 */
@Composable
fun DraggableContainer(
    modifier: Modifier = Modifier,
    threshold: Int,
    backgroundColor: State<Color>,
    showing: Boolean = false,
    closing: Boolean = false,
    callbacks: DraggableContainerCallbacks,
    content: @Composable BoxScope.() -> Unit,
) {
    val configuration = LocalConfiguration.current
    val screenHeight = remember(configuration) {
        configuration.screenHeightDp.dpToPxExactly().toFloat()
    }
    // Pixels per percent of screen height; for example, 2000 px gives 20 px per percent.
    val onePercent = remember(configuration) { screenHeight / 100f }
    // This state has no key, so showing only picks the starting value on the first composition;
    // later changes only start animations.
    val offset = remember {
        mutableFloatStateOf(if (showing) screenHeight - 1 else 0f)
    }
    // Rebuilt on configuration change because onePercent is captured when the derived state is
    // created.
    val replayDerivedState = remember(configuration) {
        derivedStateOf { ClampedPercentProvider(offset, onePercent).invoke() as Float }
    }
    val isHandlingClose = remember {
        mutableStateOf(false)
    }
    // The closing flag is set here, but the shown code in this function never clears it.
    if (closing) {
        isHandlingClose.value = true
    }
    val filledMaxModifier = Modifier
        .testTag("DRAGGABLE_CONTAINER_ROOT_TAG")
        .fillMaxSize()
        .pointerInput(
            Unit,
            remember(callbacks, replayDerivedState, threshold) {
                // The handler shares offset and isHandlingClose with the animations below, so
                // drags and animations move the same value.
                DragGestureHandler(
                    /* callbacks = */ callbacks,
                    /* replayDerivedState = */ replayDerivedState,
                    /* threshold = */ threshold,
                    /* offset = */ offset,
                    /* isHandlingClose = */ isHandlingClose
                )
            }
        )
        .drawBehind {
            // background fades out as the content is dragged away
            val color = backgroundColor.value
            // The fade factor is clamped before scaling the color's own alpha; a percent of -40
            // gives a factor of 0.6, and 100 or more gives 0.
            val alpha = color.alpha * (1f - abs(replayDerivedState.value) / 100f).coerceIn(0f, 1f)
            drawRect(color = color.copy(alpha = alpha))
        }
        .then(modifier)
    Box(
        modifier = filledMaxModifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The lambda form of offset reads the state during layout, so changes to the offset move
        // the content without recomposing it.
        Box(
            modifier = Modifier
                .testTag("DRAGGABLE_CONTAINER_CHILD_BOX_TAG")
                .offset { IntOffset(0, offset.floatValue.roundToInt()) },
            contentAlignment = Alignment.TopStart,
            content = content
        )
    }

    if (isHandlingClose.value) {
        AnimateHiding(offset, screenHeight)
    }
    if (showing) {
        AnimateShowing(offset)
    }
    CloseScreenWhenDrag(replayDerivedState, callbacks)
}

/**
 * Animates the offset away from zero with a default tween, continuing in the direction the content
 * already leans: an offset of zero or more goes to 1.1 screen heights, and a negative one goes to
 * -1.1. With screenHeight 2000 and a start of -300, the target is -2200. LaunchedEffect(Unit) runs
 * once for each time this enters composition.
 */
@Composable
fun AnimateHiding(
    offset: MutableFloatState,
    screenHeight: Float
) {
    LaunchedEffect(Unit) {
        val startPosition = offset.floatValue
        val endPosition = if (startPosition >= 0) {
            screenHeight * 1.1f
        } else {
            -(screenHeight * 1.1f)
        }
        animate(
            initialValue = startPosition,
            targetValue = endPosition,
            animationSpec = tween()
        ) { value, _ ->
            offset.floatValue = value
        }
    }
}

/**
 * Animates the offset from wherever it is to zero, which puts the content back at its resting
 * position.
 */
@Composable
fun AnimateShowing(
    offset: MutableFloatState
) {
    LaunchedEffect(Unit) {
        val startPosition = offset.floatValue
        animate(
            initialValue = startPosition,
            targetValue = 0f,
            animationSpec = tween()
        ) { value, _ ->
            offset.floatValue = value
        }
    }
}

/**
 * snapshotFlow emits each new percent value, so every distinct value at or past ±100 calls
 * onCloseAnimationInProgress(true), and the callback can fire several times.
 */
@Composable
fun CloseScreenWhenDrag(
    replayDerivedState: State<Float>,
    callbacks: DraggableContainerCallbacks
) {
    LaunchedEffect(replayDerivedState, callbacks) {
        snapshotFlow {
            replayDerivedState.value
        }.filter { abs(it) >= 100f }
            .collect { callbacks.onCloseAnimationInProgress(true) }
    }
}
