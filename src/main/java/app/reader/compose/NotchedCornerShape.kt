/*
 * Builds a Compose outline path for a rectangle with rounded arc corners on one side and a point
 * at mid-height on the other side. createOutline converts both Dp values to pixels with the given
 * density and ignores the layout direction. It returns a generic outline. equals and hashCode
 * compare all three constructor values, so shapes built from the same values count as equal.
 */
package app.reader.compose

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

// Rectangle with rounded corners on one side and a pointed tip on the other;
// when mirrored the tip is on the left edge.
class NotchedCornerShape(
	private val notchSize: Dp,
	private val cornerRadius: Dp,
	private val mirrored: Boolean
) : Shape {

	override fun createOutline(
		size: Size,
		layoutDirection: LayoutDirection,
		density: Density
	): Outline {
		val notch = with(density) { notchSize.toPx() }
		val radius = with(density) { cornerRadius.toPx() }

		val w = size.width
		val h = size.height
		val midY = h / 2f
		// The radius is capped by half the height and by the notch depth: a height of 40, notch of
		// 12 and radius of 30 give an r of 12.
		val r = radius.coerceAtMost(midY).coerceAtMost(notch)

		val path = Path().apply {
			if (mirrored) {
				moveTo(0f, midY)
				lineTo(notch, 0f)
				lineTo(w - r, 0f)
				arcTo(Rect(w - 2 * r, 0f, w, 2 * r), -90f, 90f, false)
				lineTo(w, h - r)
				arcTo(Rect(w - 2 * r, h - 2 * r, w, h), 0f, 90f, false)
				lineTo(notch, h)
				close()
			} else {
				moveTo(w, midY)
				lineTo(w - notch, h)
				lineTo(r, h)
				arcTo(Rect(0f, h - 2 * r, 2 * r, h), 90f, 90f, false)
				lineTo(0f, r)
				arcTo(Rect(0f, 0f, 2 * r, 2 * r), 180f, 90f, false)
				lineTo(w - notch, 0f)
				close()
			}
		}

		return Outline.Generic(path)
	}

	override fun equals(other: Any?): Boolean {
		return this === other || (other is NotchedCornerShape &&
				notchSize == other.notchSize &&
				cornerRadius == other.cornerRadius &&
				mirrored == other.mirrored)
	}

	override fun hashCode(): Int {
		var result = notchSize.hashCode()
		result = 31 * result + cornerRadius.hashCode()
		result = 31 * result + mirrored.hashCode()
		return result
	}
}
