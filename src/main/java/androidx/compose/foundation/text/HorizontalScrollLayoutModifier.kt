/*
 * Lays out a single-line text child that may be wider than the space it is given. The child is
 * measured either with the given constraints or with an unbounded width, depending on its
 * intrinsic width. The reported width is then clamped to the maximum, and placement is handed to
 * HorizontalScrollTextPlacement together with the scroller position, cursor offset, transformed
 * text and layout provider. Equality and hashing cover all four constructor values, so two
 * modifiers built from equal inputs compare equal.
 */
package androidx.compose.foundation.text

import app.di.typed
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.unit.Constraints

internal class HorizontalScrollLayoutModifier(
    val scrollerPosition: TextFieldScrollerPosition,
    val cursorOffset: Int,
    val transformedText: TransformedText,
    val textLayoutResultProvider: () -> TextLayoutResultProxy
) : LayoutModifier {

    /**
     * The hash folds scrollerPosition, cursorOffset, transformedText and the provider with a
     * factor of 31, using the same four values that equals compares.
     */
    override fun hashCode(): Int {
        val hashCode = scrollerPosition.hashCode()
        return textLayoutResultProvider.hashCode() + ((transformedText.hashCode() + ((hashCode * 31 + cursorOffset) * 31)) * 31)
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is HorizontalScrollLayoutModifier) {
            false
        } else if (scrollerPosition != other.scrollerPosition) {
            false
        } else if (cursorOffset != other.cursorOffset) {
            false
        } else if (transformedText != other.transformedText) {
            false
        } else {
            // The provider lambdas are compared with ==, so the result depends on the lambda's own
            // equals.
            textLayoutResultProvider == other.textLayoutResultProvider
        }
    }

    override fun toString(): String {
        return "HorizontalScrollLayoutModifier(scrollerPosition=$scrollerPosition, cursorOffset=$cursorOffset, transformedText=$transformedText, textLayoutResultProvider=$textLayoutResultProvider)"
    }

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        // Let the child grow horizontally when its content is wider than the available width.
        val childConstraints = if (measurable.maxIntrinsicWidth(constraints.maxHeight) < constraints.maxWidth) {
            constraints
        } else {
            constraints.copy(maxWidth = Int.MAX_VALUE)
        }
        val placeable: Placeable = measurable.measure(childConstraints)
        // With maxWidth 300 and content of intrinsic width 500, the child measures 500 wide but
        // the layout reports 300; narrower content keeps its own width.
        val coerceAtMost = placeable.width.coerceAtMost(constraints.maxWidth)
        // The placement block gets both the full placeable and the visible width, so it can
        // position the wider child within the clipped area.
        return layout(
            coerceAtMost,
            placeable.height,
            placementBlock = HorizontalScrollTextPlacement(this@HorizontalScrollLayoutModifier, this, placeable, coerceAtMost)
        )
    }
}
