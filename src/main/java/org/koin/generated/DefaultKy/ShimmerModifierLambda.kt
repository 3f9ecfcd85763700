/*
 * Adds a diagonal gradient background to the given modifier whose position loops every two
 * seconds. The element's measured size, kept in remembered state, sets both the sweep range and
 * the gradient's span.
 */
package org.koin.generated.DefaultKy

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize

import sid.sdk.ui.design_system.ShimmerEnd
import sid.sdk.ui.design_system.ShimmerStart

// Composed modifier factory: sweeps a shimmer gradient across the element, sized from its last layout.
object ShimmerModifierLambda : @Composable (Modifier) -> Modifier {
  @Composable
  override fun invoke(modifier: Modifier): Modifier {
      // Starts at zero, so until layout reports a size the animation runs from 0 to 0 and shows no
      // sweep.
      val size = remember {
          mutableStateOf(IntSize.Zero)
      }
      val infiniteTransition = rememberInfiniteTransition(label = "transitionOfShimmerEffect")
      // For width 100 the start point runs from -200 to 200 over 2000 ms.
      val startOffset by infiniteTransition.animateFloat(
          initialValue = -2 * size.value.width.toFloat(),
          targetValue = 2 * size.value.width.toFloat(),
          animationSpec = infiniteRepeatable(
              animation = tween(durationMillis = 2_000)
          ),
          label = "transitionOfShimmerEffect",
      )
      // The gradient spans one width across and the full height down, so at offset -200 with width
      // 100 it ends at -100, off the element.
      return modifier.background(
          brush = Brush.linearGradient(
              colors = listOf(
                  Color.ShimmerStart,
                  Color.ShimmerEnd,
                  Color.ShimmerStart
              ),
              start = Offset(startOffset, 0f),
              end = Offset(
                  startOffset + size.value.width.toFloat(),
                  size.value.height.toFloat()
              )
          )
      ).onGloballyPositioned {
          // Writing the measured size into state recomposes, and the new width then feeds the
          // animation bounds.
          size.value = it.size
      }
  }
}
