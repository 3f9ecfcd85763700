/*
 * Shows either an animated shimmer placeholder or the given content, inside a box clipped to 4 dp
 * rounded corners. While showShimmer is true, the content is not drawn. Instead, the box
 * background is a horizontal gradient of placeholder gray with an animated end point, and an empty
 * child fills the box. When showShimmer is false, the content is centered.
 */
package xyz.dramenia.ui

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

@Composable
public fun ShimmerBox(
  modifier: Modifier = Modifier,
  showShimmer: Boolean = true,
  content: @Composable (BoxScope.() -> Unit),
) {
  val grayStart = FeedbackImageComponent.placeholderGray
  val alpha = 0.6f
  // Alpha runs 0.6, 0.2, 0.6, which gives a lighter band in the middle of the gradient.
  val shimmerGradient = listOf(
    grayStart.toColor().copy(alpha = alpha),
    Color(grayStart.intValue).copy(alpha = alpha / 3),
    Color(grayStart.intValue).copy(alpha = alpha),
  )
  val transition = rememberInfiniteTransition(label = "")
  // Goes from 0 to 1000 over 800 ms after a 300 ms delay, restarting at 0 each cycle, so the
  // gradient's end x sweeps rightward in pixels. It runs even when showShimmer is false, because
  // it is created before the branch.
  val translateAnim = transition.animateFloat(
    initialValue = 0f,
    targetValue = 1000f,
    animationSpec = infiniteRepeatable(
      animation = tween(800, delayMillis = 300),
      repeatMode = RepeatMode.Restart,
    ),
    label = "",
  )
  val brush = Brush.horizontalGradient(
    colors = shimmerGradient,
    startX = 0f,
    endX = translateAnim.value,
  )
  if (showShimmer) {
    Box(
      modifier = modifier
        .clip(RoundedCornerShape(4.dp))
        .background(brush = brush),
    ) {
      Box(
        modifier = Modifier.matchParentSize().graphicsLayer { this.alpha = 1f },
      )
    }
  } else {
    Box(modifier = modifier.clip(RoundedCornerShape(4.dp)), contentAlignment = Alignment.Center) {
      content()
    }
  }
}
