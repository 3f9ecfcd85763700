package androidx.compose.material

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import math.Rounding

class i4_2(
	@JvmField val measureScope: MeasureScope,
	@JvmField val anchoredState: j4_2,
	@JvmField val placeable: Placeable,
) : Function1<Any?, Any?> {
	override fun invoke(p1: Any?): Any? {
		val buffer = p1 as Placeable.PlacementScope
		// The lookahead pass places content at the target anchor's position, so lookahead layouts
		// see where it will settle. The normal pass uses the current offset.
		val offset = if (measureScope.isLookingAhead) {
			anchoredState.o.anchors.positionOf(anchoredState.o.targetValue)
		} else {
			anchoredState.o.requireOffset()
		}
		val orientation = anchoredState.q
		// The offset moves the content along one axis only. For example, Horizontal with offset 40
		// places it at (40, 0).
		val x = if (orientation == Orientation.Horizontal) offset else 0f
		val y = if (orientation == Orientation.Vertical) offset else 0f
		with(buffer) {
			placeable.place(Rounding.roundToInt(x), Rounding.roundToInt(y))
		}
		return Unit
	}
}
