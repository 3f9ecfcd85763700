/*
 * Placement lambda for the constraint layout: within the placement scope it passes the measurables
 * and their placeables to the measurer's performLayout, which positions the children. The
 * placeable map is cast to MutableMap for that call.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class RatingBarRatingBarInlinedConstraintLayoutClosure2x1(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable?>,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: androidx.compose.ui.layout.Placeable.PlacementScope) {
        with(measurer) {
            scope.performLayout(
                measurables,
                placeableMap as MutableMap<Measurable, Placeable>
            )
        }
    }
}
