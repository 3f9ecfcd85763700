/*
 * Places two placeables in a placement scope: a at x 0 and y b, then c at x d and y e.
 */
package androidx.compose.material

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope

class RelativePairPlacement(val a: Placeable,
           val b: Int,
           val c: Placeable,
           val d: Int,
           val e: Int) :
    Function1<PlacementScope, Unit> {
  override fun invoke(scope: PlacementScope) {
    with(scope) {
      a.placeRelative(0, b)
      c.placeRelative(d, e)
    }
  }

}
