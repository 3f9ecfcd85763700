/*
 * Builds a brush for loading placeholders: when enabled, a light-gray gradient whose end point
 * slides along the diagonal, otherwise a fully transparent gradient.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Both speeds are in milliseconds and set the duration of one sweep of the tween.
 */
const val DEFAULT_SHIMMER_SPEED = 800
const val SLOW_SHIMMER_SPEED = 1200

@Composable
fun shimmerBrush(
    enabled: Boolean,
    speedMillis: Int,
): Brush {
    // The transition and remembered colors exist only in this branch, so turning enabled off drops
    // them from composition, and re-enabling restarts the sweep from 0.
    if (enabled) {
        val shimmerColors = remember {
            listOf(
                Color.LightGray.copy(alpha = 0.6f),
                Color.LightGray.copy(alpha = 0.2f),
                Color.LightGray.copy(alpha = 0.6f)
            )
        }

        val transition = rememberInfiniteTransition("")
        // RepeatMode.Reverse makes shimmerX run from 0 to 1000 and back, each leg lasting
        // speedMillis, e.g. 800 ms at DEFAULT_SHIMMER_SPEED.
        val shimmerX by transition.animateFloat(
            initialValue = 0f,
            targetValue = 1000f,
            animationSpec = infiniteRepeatable(
                animation = tween(speedMillis),
                repeatMode = RepeatMode.Reverse
            ),
            label = ""
        )

        // With shimmerX at 500 the bright-dim-bright band spans (0,0) to (500,500), and past the
        // end point the default clamping repeats the last color.
        return Brush.linearGradient(
            colors = shimmerColors,
            start = Offset(0f, 0f),
            end = Offset(shimmerX, shimmerX)
        )
    } else {

        val lazyList = listOf(Color.Transparent, Color.Transparent)
        return Brush.linearGradient(
            colors = lazyList,
            start = Offset(0f, 0f),
            end = Offset(0f, 0f)
        )
    }
}
