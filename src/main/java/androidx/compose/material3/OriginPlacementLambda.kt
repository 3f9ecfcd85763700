package androidx.compose.material3

import androidx.compose.ui.layout.Placeable

/**
 * Places [b] at 0,0. Both values of [a] place it the same way.
 */
class OriginPlacementLambda(val b: Placeable, val a: Int) :
    (Placeable.PlacementScope) -> Unit {
    /**
     * place is used instead of placeRelative, so the origin is not mirrored in right-to-left
     * layouts.
     */
    override fun invoke(scope: Placeable.PlacementScope) =
        when (a) {
            0 -> {
                with(scope) { b.place(0, 0) }
            }
            else -> {
                with(scope) { b.place(0, 0) }
            }
        }
}
