/*
 * Vertical counterpart of the horizontal placement lambda. It passes the scope, minimum height,
 * measured height, node.t's visual selection and the layout direction to node.e. It then places
 * the placeable at minus node.x's value on y.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

internal class CoreVerticalPlacement(
    @JvmField val node: TextFieldCoreModifierNode,
    @JvmField val minHeight: Int,
    @JvmField val placeable: Placeable,
    @JvmField val measureScope: MeasureScope,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        val textFieldHeight = placeable.height
        val contentHeight = node.t.visualText.selection
        node.e(
            scope,
            minHeight,
            textFieldHeight,
            contentHeight,
            measureScope.layoutDirection
        )
        scope.run {
            // node.x is read after node.e has run. placeRelative mirrors only x, so this y offset
            // is the same in either layout direction.
            placeable.placeRelative(0, -node.x.value)
        }
    }
}
