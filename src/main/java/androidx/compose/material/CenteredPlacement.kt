/*
 * Places a single measured child so that it sits centered inside a container of the given width
 * and height, and serves as the placement lambda of a layout.
 */
package androidx.compose.material

import androidx.compose.ui.layout.Placeable
import kotlin.math.roundToInt

public class CenteredPlacement(
    public val containerWidth: Int,
    public val containerHeight: Int,
    public val placeable: Placeable,
) :
    Function1<Placeable.PlacementScope, Unit> {
    override operator fun invoke(p1: Placeable.PlacementScope) {
        val `$this$layout` = p1
        with(`$this$layout`) {
            // Each offset is half the leftover space, rounded. For example, a 100-wide container
            // and a 51-wide child give 24.5, which rounds to 25. A child larger than its container
            // gets a negative offset.
            this@CenteredPlacement.placeable.place(
                ((this@CenteredPlacement.containerWidth - this@CenteredPlacement.placeable.width) / 2f).roundToInt(),
                ((this@CenteredPlacement.containerHeight - this@CenteredPlacement.placeable.height) / 2f).roundToInt()
            )
        }
    }
}
