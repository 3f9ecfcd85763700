/*
 * Places up to four measured placeables, adding endPlaceableY to each one's y and rounding the sum
 * to whole pixels. The start placeable is optional and sits Offset, converted to pixels through
 * density, above placeableY. The center placeable is placed only when hasStartPlaceable is true or
 * startOffset is nonzero, while the trailing and end placeables are always placed.
 */
package androidx.compose.material3

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import kotlin.math.roundToInt
import placement.PlaceableOffsets

class MeasuredItemsPlacer(
    val startPlaceable: Placeable?,
    val hasStartPlaceable: Boolean,
    val startOffset: Float,
    val centerPlaceable: Placeable,
    val centerOffset: Int,
    val centerPlaceableY: Float,
    val endPlaceableY: Float,
    val trailingPlaceable: Placeable,
    val leadingHorizontalOffset: Int,
    val placeableY: Float,
    val endPlaceable: Placeable,
    val trailingHorizontalOffset: Int,
    val switcherY: Float,
    val horizontalOffset: Int,
    val density: MeasureScope
) : Function1<Placeable.PlacementScope, Unit> {
    override operator fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            startPlaceable?.let { placeable ->
                placeable.placeRelative(
                    PlaceableOffsets.offsetFromWidth(horizontalOffset, 2, placeable),
                    (placeableY - with(density) { Offset.toPx() } + endPlaceableY).roundToInt()
                )
            }
            // Example: a centerPlaceableY of 3.4 and an endPlaceableY of 1.3 sum to 4.7, which
            // rounds to y 5.
            if (hasStartPlaceable || startOffset != 0.0f) {
                centerPlaceable.placeRelative(
                    centerOffset,
                    (centerPlaceableY + endPlaceableY).roundToInt()
                )
            }
            trailingPlaceable.placeRelative(
                leadingHorizontalOffset,
                (placeableY + endPlaceableY).roundToInt()
            )
            endPlaceable.placeRelative(
                trailingHorizontalOffset,
                (switcherY + endPlaceableY).roundToInt()
            )
        }
    }
}
