package androidx.compose.foundation.gestures

import androidx.compose.ui.Alignment
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import kotlin.jvm.internal.Ref

/**
 * Two-argument callback whose behaviour is selected by [caseId]:
 * 0 stores a drag value, anything else aligns a size in its layout direction.
 */
class DragValueAlignFunction(
	val captured: Any?,
	val caseId: Int,
) : Function2<Any?, Any?, Any?> {

	/**
	 * Casts are unchecked against caseId, so a mismatched captured value or argument type throws
	 * ClassCastException at call time.
	 */
	override fun invoke(p1: Any?, p2: Any?): Any? {
		return when (caseId) {
			0 -> {
				val valueRef = captured as Ref.FloatRef
				val change = p1 as PointerInputChange
				val value = p2 as Float
				// The change is consumed before the value is stored, so other pointer handlers see
				// it as handled even though only the float is kept.
				change.consume()
				valueRef.element = value
				Unit
			}
			else -> (captured as Alignment).align(IntSize.Zero, p1 as IntSize, p2 as LayoutDirection)
		}
	}
}
