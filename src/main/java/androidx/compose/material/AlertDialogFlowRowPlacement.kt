/*
 * Places the children of a flow layout row by row. For each row list in a, it adds the rounded
 * spacing c to every child width except the last, then lets Arrangement.Bottom pack those sizes
 * into the total width d, and places each child at the resulting x offset and at the row's y
 * offset from e. The lists a and e are read with the same row index, so e must have at least as
 * many entries as a.
 */
package androidx.compose.material

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

// c holds the spacing between placeables as a raw Dp value
class AlertDialogFlowRowPlacement(@JvmField val a: ArrayList<List<Placeable>>, @JvmField val b: MeasureScope, @JvmField val c: Float, @JvmField val d: Int, @JvmField val e: ArrayList<Int>) : Function1<Placeable.PlacementScope, Unit> {
  public override fun invoke(place: Placeable.PlacementScope) {
    for (row in 0..a.size - 1) {
      val rowPlaceables: List<Placeable> = a[row]
      val sizes: IntArray = IntArray(rowPlaceables.size)
      with<Density, Unit>(b) {
        for (index in 0..rowPlaceables.size - 1) {
          // The gap follows every child except the last, so it only falls between neighbours;
          // widths 50 and 60 with 8 dp at density 1 give sizes [58, 60].
          sizes[index] = rowPlaceables[index].width + (if (index < rowPlaceables.indices.last) Dp(c).roundToPx() else 0)
        }
      }
      val bottom: Arrangement.Vertical = Arrangement.Bottom
      val totalSize: Int = d
      val positions: IntArray = IntArray(rowPlaceables.size)
      with(bottom) {
        // Bottom packs the sizes against the far end of d: with d = 300 and sizes [58, 60] (total
        // 118), positions become [182, 240].
        b.arrange(totalSize, sizes, positions)
      }
      for (index in 0..rowPlaceables.size - 1) {
        val offset: Int = positions[index]
        val child: Placeable = rowPlaceables[index]
        val parentOffset: Int = e[row]
        with(place) {
          // place uses the offsets as given, so they are not mirrored for right-to-left layouts.
          child.place(offset, parentOffset, (0.0f))
        }
      }
    }
  }
}
