package androidx.compose.foundation.layout

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Ref

/**
 * Places the children aligned.
 */
internal class PlaceChildrenLambda(
    val placeables: Array<Placeable?>,
    val measurables: List<Measurable>,
    val scope: MeasureScope,
    val widthRef: Ref.IntRef,
    val heightRef: Ref.IntRef,
    val alignment: BoxAlignment
) : Function1<Placeable.PlacementScope, Unit> {
    /**
     * Width and height are read through the refs at placement time, so values written after this
     * lambda was built are the ones used.
     */
    override fun invoke(placementScope: Placeable.PlacementScope) {
        repeat(placeables.size) { i ->
            val placeable = placeables[i] as Placeable
            placementScope.placeInBox(
                placeable,
                measurables[i],
                scope.layoutDirection,
                widthRef.element,
                heightRef.element,
                alignment.alignment
            )
        }
    }
}
