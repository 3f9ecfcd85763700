/*
 * Restart lambda that calls EmptySpacer again with its captured modifier and flags when Compose
 * recomposes it.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class ModifierFlagsLambda(
  val modifier: Modifier,
  val changed: Int,
  val flags: Int
) : Lambda<Unit?>(2), Function2<Composer?, Int?, Unit?> {
  override fun invoke(
    p1: Composer?,
    p2: Int?,
  ) {
    // Only the changed value is altered (bit 1 set, then updateChangedFlags); p2 is unused.
    EmptySpacer(
      modifier,
      p1,
      updateChangedFlags(changed or 1),
      flags,
    )
  }
}
