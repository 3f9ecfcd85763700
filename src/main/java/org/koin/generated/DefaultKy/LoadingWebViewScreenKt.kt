/*
 * Draws a full-size overlay with a centred spinner. The overlay fades in and out on a soft spring
 * and leaves composition once it has fully faded.
 */
package org.koin.generated.DefaultKy

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import sid.sdk.ui.design_system.WebViewBackgroundDefault
import sid.sdk.ui.design_system.WebViewSpinnerDefault

@Composable
public fun LoadingWebViewScreen(
  visible: Boolean,
  modifier: Modifier = Modifier,
  color: Color = Color.WebViewSpinnerDefault,
  backgroundColor: Color = Color.WebViewBackgroundDefault,
) {
  // The target is 1 when visible and 0 otherwise. Stiffness 5 is far below Spring.StiffnessVeryLow
  // (50), so the fade is slow and gradual.
  val opacity: State<Float> = animateFloatAsState(
      if (visible) 1.0F else 0.0F,
      spring(stiffness = 5.0F),
      label = "LoadingWebViewError",
  )
  // After visible turns false, the overlay still covers its parent until the opacity reaches
  // exactly 0. Only then is the Box removed.
  if (opacity.value != 0.0F) {
    Box(
        modifier = modifier.alpha(opacity.value).fillMaxSize().background(backgroundColor),
    ) {
      SpinnerLoader(
          Modifier.align(Alignment.Center),
          color,
      )
    }
  }
}
