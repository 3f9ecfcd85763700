/*
 * Places one placeable at the offset held by an anchored-draggable node's state, along the node's
 * orientation. The node is kept untyped, and its state and orientation are read by reflection
 * through its getters on each placement call. During lookahead the position of the target anchor
 * is used; otherwise it uses the state's current offset.
 */
package androidx.compose.material

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import kotlin.math.roundToInt

class DraggableAnchorsPlacement(
	@JvmField val measureScope: MeasureScope,
	@JvmField val anchoredState: Any,
	@JvmField val placeable: Placeable,
) : Function1<Any?, Any?> {
	override fun invoke(p1: Any?): Any? {
		val buffer = p1 as Placeable.PlacementScope
		val anchoredState = DraggableAnchorsNodeValues(this.anchoredState)
		val offset = if (measureScope.isLookingAhead) {
			anchoredState.o.anchors.positionOf(anchoredState.o.targetValue)
		} else {
			anchoredState.o.requireOffset()
		}
		val orientation = anchoredState.q
		// The offset moves only one axis and the other stays 0. For example, Horizontal with
		// offset 42.6 places the placeable at (43, 0).
		val x = if (orientation == Orientation.Horizontal) offset else 0f
		val y = if (orientation == Orientation.Vertical) offset else 0f
		with(buffer) {
			placeable.place(x.roundToInt(), y.roundToInt())
		}
		return Unit
	}
}

// The material AnchoredDraggable's DraggableAnchorsNode (private in its file): its state and orientation, read through
// the node's public getters.
private class DraggableAnchorsNodeValues(node: Any) {
	val o: AnchoredDraggableState<Any?> = node.javaClass.getMethod("getState").invoke(node) as AnchoredDraggableState<Any?>
	val q: Orientation = node.javaClass.getMethod("getOrientation").invoke(node) as Orientation
}
