/*
 * Captures the arguments of one sliderSectionSimmer call so that a Composer can run that call
 * again later through this two-argument function.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class ComposableFloatLambda(
  private val size: Float,
  private val changedFlags: Int,
  private val defaultFlags: Int,
  private val color: Long,
  private val modifier: Modifier?
): Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  /**
   * The Int argument is unused. changedFlags gets its lowest bit set before it passes through
   * updateChangedFlags.
   */
  override fun invoke(p1: Composer, p2: Int): Unit =
      sliderSectionSimmer(
  	size = size,
  	modifier = modifier,
  	defaultFlags = defaultFlags,
  	color = color,
  	it = p1,
  	changed = updateChangedFlags(changedFlags or 1)
  )
}
