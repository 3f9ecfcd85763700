/*
 * Placement lambda for a horizontally scrolling text field core. It passes the scope, minimum
 * width, measured width, node.t's visual selection and the layout direction to node.e. It then
 * places the placeable at minus node.x's value on x.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

internal class CoreHorizontalPlacement(
    @JvmField val node: TextFieldCoreModifierNode,
    @JvmField val minWidth: Int,
    @JvmField val placeable: Placeable,
    @JvmField val measureScope: MeasureScope,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        val textFieldWidth = placeable.width
        val contentWidth = node.t.visualText.selection
        node.e(
            scope,
            minWidth,
            textFieldWidth,
            contentWidth,
            measureScope.layoutDirection
        )
        scope.run {
            // node.x is read after node.e has run. placeRelative mirrors this x offset in
            // right-to-left layouts.
            placeable.placeRelative(-node.x.value, 0)
        }
    }
}
