/*
 * Two Compose modifier extensions: one makes an element clickable without any press indication,
 * and the other paints a gradient band that sweeps across the element without end. The sweep
 * depends on the element's size measured after layout. Its first frames therefore use a zero size,
 * and it picks up the real dimensions once positioning stores them in state.
 */
package zaltafen.sdk.ui.utils.extensions

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize
import org.koin.generated.DefaultKy.ColorSchemeSelector.isDarkTheme

/**
 * Метод для убирания индикатора перехода элемента
 *
 * @param onClick метод обрабатываемого нажатия
 */
fun Modifier.clickableWithoutIndicator(onClick: () -> Unit): Modifier = composed {
    // A single remembered interaction source survives recompositions of this composed modifier,
    // and indication = null removes the visual press feedback.
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = onClick
    )
}

/** Анимация перелива */
fun Modifier.shimmerEffect() : Modifier = composed {
    // Starts at zero, so the animated range is 0 to 0 until onGloballyPositioned below writes the
    // measured size.
    var sizeStatus by remember { mutableStateOf(IntSize.Zero) }
    val shimmerDurationMillis = 2_000
    val transition = rememberInfiniteTransition(label = "transitionOfShimmerEffect")
    // The offset runs from minus two to plus two widths over 2000 ms and then restarts. For a 100
    // px wide element it goes from -200 to 200, so the band enters from beyond the left edge and
    // leaves past the right edge.
    val startOffsetX by transition.animateFloat(
        initialValue = -2 * sizeStatus.width.toFloat(),
        targetValue = 2 * sizeStatus.width.toFloat(),
        animationSpec = infiniteRepeatable(animation = tween(shimmerDurationMillis)),
        label = "transitionOfShimmerEffect"
    )

    // The gradient spans one element width from the moving start point down to the bottom edge,
    // with a lighter middle color. The colors are picked by isDarkTheme each time this recomposes.
    background(
        brush = Brush.linearGradient(
            colors = listOf(
                if (isDarkTheme()) Color(0xFF3A3A3A) else Color(0xFFE0E7EE),
                if (isDarkTheme()) Color(0xFF1E1E1E) else Color.White,
                if (isDarkTheme()) Color(0xFF3A3A3A) else Color(0xFFE0E7EE)
            ),
            start = Offset(startOffsetX, 0f),
            end = Offset(startOffsetX + sizeStatus.width.toFloat(), sizeStatus.height.toFloat())
        )
    ).onGloballyPositioned {
        // Writing the size into state causes recomposition, which feeds the new width into the
        // animated range and the gradient end point.
        sizeStatus = it.size
    }
}
