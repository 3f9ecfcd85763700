/*
 * Places up to two placeables at x = 0 and precomputed y positions, first then second, skipping
 * whichever is null.
 */
package androidx.compose.material

import androidx.compose.ui.layout.Placeable

class TwoPlaceablesColumnPlacement(
	@JvmField val first: Placeable?,
	@JvmField val firstY: Int,
	@JvmField val second: Placeable?,
	@JvmField val secondY: Int,
) : Function1<Any?, Any?> {
	override fun invoke(p1: Any?): Any? {
		val scope = p1 as Placeable.PlacementScope
		with(scope) {
			first?.place(0, firstY)
			second?.place(0, secondY)
		}
		return Unit
	}
}
