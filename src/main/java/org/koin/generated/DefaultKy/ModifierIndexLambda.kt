package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Restart callback that runs InfoCardLongShimmer again with the captured modifier, a changed mask
 * with its lowest bit set, and the captured default mask.
 */
class ModifierIndexLambda(
   private val `$modifier`: Modifier,
   private val `$$changed`: Int,
   private val `$$default`: Int,
) : Function2<Composer?, Int, Unit> {
  public override fun invoke(p0: Composer?, p1: Int): Unit {
    InfoCardLongShimmer(`$modifier`, p0, updateChangedFlags(`$$changed` or 1), `$$default`)
  }
}
