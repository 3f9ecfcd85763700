/*
 * Places every measured Box child inside the box, one child per index. invoke pairs each placeable
 * with the measurable at the same index and hands both to placeInBox. placeInBox uses the child's
 * own alignment if its parent data is a BoxChildDataNode, read by reflection, and the box
 * alignment otherwise. The box size is read from the two IntRefs only when placement runs, so
 * values written into them after construction are the ones used.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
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
    val alignment: Alignment
) : Function1<Placeable.PlacementScope, Unit> {
    /**
     * placeables must hold no nulls, and measurables must have at least as many entries; a null
     * slot fails the cast below.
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
                alignment
            )
        }
    }
}

/** Places one Box child by its own alignment (BoxChildDataNode) or else the box's. */
private fun Placeable.PlacementScope.placeInBox(
    placeable: Placeable,
    measurable: Measurable,
    layoutDirection: LayoutDirection,
    boxWidth: Int,
    boxHeight: Int,
    alignment: Alignment,
) {
    // BoxChildDataNode (the parent data of Modifier.align) is private to the library's Box.kt.
    val childAlignment = measurable.parentData
        ?.takeIf { it.javaClass.name == "androidx.compose.foundation.layout.BoxChildDataNode" }
        ?.let { it.javaClass.getDeclaredField("alignment").apply { isAccessible = true }.get(it) as Alignment }
        ?: alignment
    // align gets the offset from the child size, the box size and the direction; e.g. a 20x10
    // child centered in a 100x50 box lands at (40, 20).
    val position = childAlignment.align(
        IntSize(placeable.width, placeable.height),
        IntSize(boxWidth, boxHeight),
        layoutDirection
    )
    // Uses place rather than placeRelative, because align has already mirrored the offset for the
    // layout direction.
    placeable.place(position)
}
