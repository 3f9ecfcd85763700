/*
 * Runs in the placement pass of a vertically scrolling text field core. It first calls node.e with
 * the offset, the child's height, the visual selection and the layout direction, and then places
 * the child shifted up by node.x.value.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

/**
 * Places the vertically scrolled core of a text field.
 */
internal class TextFieldCorePlacement(
    val node: TextFieldCoreModifierNode,
    val offset: Int,
    val placeable: Placeable,
    val scope: MeasureScope,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val placementScope = p1 as Placeable.PlacementScope
        val placeable = this.placeable
        val height = placeable.height
        val node = this.node
        val selection = node.t.visualText.selection
        val layoutDirection = scope.layoutDirection
        node.e(placementScope, offset, height, selection, layoutDirection)
        with(placementScope) {
            placeable.placeRelative(0, -node.x.value)
        }
        return Unit
    }
}
