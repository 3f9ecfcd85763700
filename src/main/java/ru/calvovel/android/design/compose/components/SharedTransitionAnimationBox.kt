package ru.calvovel.android.design.compose.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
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
    BoxWithConstraints {

        SharedTransitionAnimationContent(
            offsetXPx = offsetXPx,
            screenWidthPx = screenWidthPx,
            screenHeightPx = screenHeightPx,
            onAnimationStart = onAnimationStart,
            showDurationMillis = showDurationMillis,
            transitionAnimatable = transitionAnimatable,
            onAnimationEnd = onAnimationEnd,
            visible = visible,
            onHideStart = onHideStart,
            hideDurationMillis = hideDurationMillis,
            onHideEnd = onHideEnd,
            content = content,
        )
    }
}
