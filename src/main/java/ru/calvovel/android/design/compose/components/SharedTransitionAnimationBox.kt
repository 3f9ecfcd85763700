package ru.calvovel.android.design.compose.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember

/**
 * Default animatable is created with remember, so it starts at 0f and survives recomposition;
 * passing one in lets the caller own and drive the transition progress. Show and hide durations
 * are independent, both defaulting to 500 ms.
 */
@Composable
fun SharedTransitionAnimationBox(
    offsetXPx: Float,
    screenWidthPx: Float,
    screenHeightPx: Float,
    showDurationMillis: Int = 500,
    hideDurationMillis: Int = 500,
    transitionAnimatable: Animatable<Float, AnimationVector1D> = remember { Animatable(0f) },
    visible: Boolean = false,
    onAnimationStart: () -> Unit = {},
    onAnimationEnd: () -> Unit = {},
    onHideStart: () -> Unit = {},
    onHideEnd: () -> Unit = {},
    content: @Composable BoxScope.() -> Unit,
) {
    // Wraps the content in BoxWithConstraints, so it is laid out against the incoming constraints;
    // all arguments pass through unchanged.
    BoxWithConstraints(
        // The content lambda keeps its compiled form: the first three arguments are the start
        // x offset, the start y offset and the start size (the stories caller passes size, x, y
        // in this order), the callbacks are show start/end and hide start/end.
        content = SharedTransitionAnimationContent(
            initialAlpha = screenWidthPx,
            initialScale = screenHeightPx,
            initialSize = offsetXPx,
            onEnterTransition = onAnimationStart,
            durationMillis = showDurationMillis,
            targetAnimatable = transitionAnimatable,
            onEnd = onAnimationEnd,
            isVisible = visible,
            onVisibilityChanged = onHideStart,
            delayMillis = hideDurationMillis,
            onCompleted = onHideEnd,
            content = content,
        ) as @Composable BoxWithConstraintsScope.() -> Unit
    )
}
