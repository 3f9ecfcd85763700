/*
 * A layout modifier that lets a text field's content grow as tall as it needs and shows it through
 * a window no taller than the incoming maximum height. Measuring gives the child unbounded height
 * and caps the reported height at the constraints. Placement is then handed to
 * VerticalScrollTextPlacement, which updates scroller position a and offsets the child. Equality
 * and hashing cover all four fields, so modifiers built from equal inputs compare equal.
 */
package androidx.compose.foundation.text

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.unit.Constraints

internal class VerticalScrollTextFieldLayoutModifier(
    @JvmField val a: TextFieldScrollerPosition,
    @JvmField val b: Int,
    @JvmField val c: TransformedText,
    @JvmField val d: () -> TextLayoutResultProxy?,
) : LayoutModifier {
    override fun MeasureScope.measure(
        measurable: Measurable, constraints: Constraints
    ): MeasureResult {
        // With an infinite maxHeight the child reports its full text height. For example, 500 px
        // of text under a 200 px limit is laid out at height 200.
        val placeable = measurable.measure(constraints.copy(maxHeight = Constraints.Infinity))
        val height = placeable.height.coerceAtMost(constraints.maxHeight)
        return this@measure.layout(placeable.width, height, placementBlock = VerticalScrollTextPlacement(this@VerticalScrollTextFieldLayoutModifier, placeable, height))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerticalScrollTextFieldLayoutModifier) return false

        if (a != other.a) return false
        if (b != other.b) return false
        if (c != other.c) return false
        if (d != other.d) return false

        return true
    }

    override fun hashCode(): Int {
        var result = a.hashCode()
        // b is already an Int, so it enters the hash without a hashCode call.
        result = 31 * result + b
        result = 31 * result + c.hashCode()
        result = 31 * result + d.hashCode()
        return result
    }

    override fun toString(): String {
        return "VerticalScrollLayoutModifier(scrollerPosition=$a, cursorOffset=$b, transformedText=$c, textLayoutResultProvider=$d)"
    }
}
