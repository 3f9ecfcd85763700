/*
 * A placement lambda that puts its placeable at (0, 0) with place, which is not mirrored in
 * right-to-left layouts. Every kind value places it the same way.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.ui.layout.Placeable

class PlacementBlock(
    @JvmField val placeable: Placeable,
    @JvmField val kind: Int,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        when (kind) {
            0 -> scope.run {
                placeable.place(0, 0)
            }
            else -> scope.run {
                placeable.place(0, 0)
            }
        }
    }
}
