/*
 * Builds shimmer placeholders. flashShimmer fills the modifier with a background colour and adds a
 * drawWithCache layer built by ShimmerDrawWithCache from two theme colours and an endlessly
 * repeating progress animation. The two ShimmerBox overloads put that modifier on an empty Box:
 * one uses the caller's modifier, the other fixes the size and a rounded clip.
 */
package ru.calvovel.android.shared.homepage.ui.block.list.compose

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.calvovel.android.design.compose.color.contentGray4
import ru.calvovel.android.design.compose.color.contentGray5

import xz.homepage.compose.ShimmerDrawWithCache

@Composable
fun ShimmerBox(
    modifier: Modifier
) {
    // Size and clip must come from the caller's modifier, since flashShimmer is chained after it
    // and adds neither.
    Box(
        modifier = modifier.flashShimmer()
    )
}

@Composable
fun ShimmerBox(
    height: Dp,
    width: Dp,
    cornerRadius: Dp = 8.dp,
    color: Color = MaterialTheme.colorScheme.contentGray4,
) {
    // clip comes before flashShimmer so the fill and the shimmer layer are cut to the rounded
    // shape, 8 dp corners by default.
    Box(
        modifier = Modifier
            .width(width)
            .height(height)
            .clip(RoundedCornerShape(cornerRadius))
            .flashShimmer(color)
    )
}

@Composable
fun Modifier.flashShimmer(
    backgroundColor: Color = MaterialTheme.colorScheme.contentGray4
): Modifier {
    val gradientColor = MaterialTheme.colorScheme.contentGray5
    // baseColor is always contentGray4, so backgroundColor only sets the fill from background(),
    // not the colours passed to ShimmerDrawWithCache.
    val baseColor = MaterialTheme.colorScheme.contentGray4
    val transition = rememberInfiniteTransition()
    // Each run waits 600 ms, then moves from -0.5 to 1.5 over 1500 ms; Reverse plays every other
    // run backwards, so the value swings 0.5 past each end of 0..1.
    val progress = transition.animateFloat(
        initialValue = -0.5f,
        targetValue = 1.5f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1500,
                delayMillis = 600
            ),
            repeatMode = RepeatMode.Reverse
        )
    )
    return this
        .background(backgroundColor)
        .drawWithCache(
            remember(progress, gradientColor, baseColor) {
                // The State is passed rather than its value, so composition never reads the
                // animated number; it is keyed on that same State object, so it is rebuilt only
                // when a colour changes.
                ShimmerDrawWithCache(gradientColor, baseColor, progress)
            }
        )
}
