/*
 * Draws a loading placeholder: a centred, width-capped, scrolling column of rounded bars, a circle
 * and a row of four cards, all painted with one shared animated gradient brush.
 * rememberShimmerBrush builds that brush, and SkeletonItem and ShimmerGridRow only draw shapes
 * with whatever brush they receive, so every placeholder shimmers in step. Sizes are fixed dp
 * values, except the bars, whose width follows the column.
 */
package ru.calvovel.android.selvenix.redesign.ui

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.contentGray4
import ru.calvovel.android.design.compose.color.contentGray5
import ru.calvovel.android.design.compose.extensions.LitresSpacer

@Composable
internal fun EmptyInitialSelveNixScreen(
    contentPadding: PaddingValues,
) {
    val shimmerBrush = rememberShimmerBrush()
    // Padding is applied first, then the column is centred and capped at 440dp, so on wide screens
    // the content sits in a 440dp strip; verticalScroll keeps the tall stack reachable on short
    // screens.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(contentPadding)
            .wrapContentWidth(Alignment.CenterHorizontally)
            .widthIn(max = 440.dp)
            .verticalScroll(rememberScrollState()),
    ) {
        // The width argument is a side inset, not a bar width: at the 440dp cap, 95dp leaves a
        // 250dp bar and 15dp leaves a 410dp bar.
        SkeletonItem(width = 95.dp, height = 37.dp, brush = shimmerBrush)
        LitresSpacer(24.dp)
        Box(modifier = Modifier.align(Alignment.CenterHorizontally).size(224.dp).clip(CircleShape).background(shimmerBrush))
        LitresSpacer(24.dp)
        SkeletonItem(width = 58.dp, height = 26.dp, brush = shimmerBrush)
        LitresSpacer(12.dp)
        SkeletonItem(width = 15.dp, height = 50.dp, brush = shimmerBrush)
        LitresSpacer(24.dp)
        SkeletonItem(width = 15.dp, height = 51.dp, brush = shimmerBrush)
        LitresSpacer(24.dp)
        SkeletonItem(width = 58.dp, height = 22.dp, brush = shimmerBrush)
        LitresSpacer(8.dp)
        SkeletonItem(width = 121.dp, height = 20.dp, brush = shimmerBrush)
        LitresSpacer(16.dp)
        ShimmerGridRow(brush = shimmerBrush)
    }
}

@Composable
private fun rememberShimmerBrush(): Brush {
    val transition = rememberInfiniteTransition(label = "shimmer")
    // Runs from -1 to 2 and back every 1200ms; the value is a multiple of the drawn element's
    // width, so the band travels from fully left of the element to fully right of it.
    val shimmerOffset by transition.animateFloat(
        initialValue = -1f,
        targetValue = 2f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1200),
            repeatMode = RepeatMode.Reverse,
        ),
        label = "shimmer_offset",
    )
    val baseColor: Color = MaterialTheme.colorScheme.contentGray5
    val highlightColor: Color = MaterialTheme.colorScheme.contentGray4
    val colors = remember(baseColor, highlightColor) {
        listOf(baseColor, highlightColor, baseColor)
    }
    // Keyed only on colors, so the same brush object survives animation frames; shimmerOffset is
    // read whenever a shader is created rather than captured once.
    return remember(colors) {
        object : ShaderBrush() {
            override fun createShader(size: Size): Shader {
                val width = size.width
                // The gradient spans one element width starting at x: for a 200px element at
                // offset 0.5 the band runs from 100 to 300px and peaks at 200px; outside the span,
                // the clamped end colour (the base colour) fills the rest.
                val x = shimmerOffset * width
                return LinearGradientShader(
                    from = Offset(x, 0f),
                    to = Offset(x + width, 0f),
                    colors = colors,
                )
            }
        }
    }
}

@Composable
private fun SkeletonItem(width: Dp, height: Dp, brush: Brush) {
    // Padding comes before fillMaxWidth and clip, so the inset shrinks the bar itself and the 12dp
    // rounding follows the bar's edges; drawRect then fills the whole clipped area.
    Canvas(
        modifier = Modifier
            .padding(horizontal = width)
            .fillMaxWidth()
            .height(height)
            .clip(RoundedCornerShape(12.dp)),
    ) {
        drawRect(brush = brush)
    }
}

@Composable
internal fun ShimmerGridRow(brush: Brush) {
    // Only a 15dp start inset is applied; the card positions below are absolute dp offsets from
    // the canvas's left edge and do not depend on its width.
    Canvas(
        modifier = Modifier.padding(start = 15.dp).fillMaxWidth().height(152.dp),
    ) {
        // Converted with the draw scope's density so the corner radius matches the 12dp rounding
        // used by SkeletonItem.
        val cornerRadius = 12.dp.toPx()
        // Each card's x is the sum of the preceding cards' widths, each plus 8dp. The third card
        // (105dp, index 2) starts at 108 + 113 = 221dp. Cards are 148dp tall inside a 152dp canvas.
        var nextX = 0f
        listOf(100.dp, 105.dp, 105.dp, 100.dp).forEachIndexed { index, cardWidth ->
            val x = nextX
            drawRoundRect(
                brush = brush,
                topLeft = Offset(x, 0f),
                size = Size(cardWidth.toPx(), 148.dp.toPx()),
                cornerRadius = CornerRadius(cornerRadius, cornerRadius),
            )
            nextX += (cardWidth + 8.dp).toPx()
        }
    }
}
