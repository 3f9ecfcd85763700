/*
 * Builds the brush for a loading shimmer. When showShimmer is true, an infinite animation moves
 * the end point of a diagonal gradient, so reading the brush each frame slides the highlight. When
 * it is false, an empty transparent gradient is returned.
 */
package ru.calvovel.android.design.compose

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import ru.calvovel.android.design.compose.color.LitresColors

@Composable
fun shimmerBrush(showShimmer: Boolean): Brush {
    return if (showShimmer) {
        // The two outer stops are more opaque than the middle one, so the fainter band in the
        // middle is what appears to move; remember keeps the list across recompositions.
        val shimmerColors = remember {
            listOf(
                LitresColors.SatGray40.copy(alpha = 0.6f),
                LitresColors.SatGray40.copy(alpha = 0.2f),
                LitresColors.SatGray40.copy(alpha = 0.6f),
            )
        }

        val transition = rememberInfiniteTransition("")
        // The value goes from 0 to 1000 over 800 ms and then back again, forever; halfway through
        // a run the gradient ends near (500, 500).
        val translateAnimation = transition.animateFloat(
            initialValue = 0f,
            targetValue = 1000f,
            animationSpec = infiniteRepeatable(
                animation = tween(800),
                repeatMode = RepeatMode.Reverse
            ), label = "",
        )
        Brush.linearGradient(
            colors = shimmerColors,
            start = Offset.Zero,
            end = Offset(translateAnimation.value, translateAnimation.value)
        )
    } else {
        // A zero-length transparent gradient still returns a Brush but draws nothing.
        Brush.linearGradient(
            colors = listOf(Color.Transparent, Color.Transparent),
            start = Offset.Zero,
            end = Offset.Zero
        )
    }
}
