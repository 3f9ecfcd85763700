/*
 * Holds every argument of one SpinnerLoader.drawLoader call so the composition can run that call
 * again later with the same painter, tint, timing, easing and repeat mode. Each invoke passes the
 * composer it receives and adjusts only the changed mask.
 */
package org.koin.generated.DefaultKy

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

class AnimatedPainterLambda(
   private val `$modifier`: Modifier,
   private val `$tint`: Long,
   private val `$contentDescription`: String,
   private val `$painter`: Painter,
   private val `$durationMillis`: Int,
   private val `$easing`: Easing,
   private val `$animationRepeatMode`: RepeatMode,
   private val `$$changed`: Int,
   private val `$$default`: Int,
) : Function2<Composer?, Int, Unit> {
  public override fun invoke(p0: Composer?, p1: Int): Unit {
    // The stored changed mask gets its lowest bit set by the or 1 before updateChangedFlags. The
    // default mask is passed on unchanged, and the Int argument of invoke is ignored.
    SpinnerLoader.drawLoader(`$modifier`, `$tint`, `$contentDescription`, `$painter`,
        `$durationMillis`, `$easing`, `$animationRepeatMode`, p0, updateChangedFlags(`$$changed`
        or 1), `$$default`)
  }
}
